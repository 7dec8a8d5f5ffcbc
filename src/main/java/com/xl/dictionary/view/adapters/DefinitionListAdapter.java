/*
 * Binds each definition to a row showing its definition text and its examples. A row is inflated
 * only when no recycled view is given. Its two text views are cached in a DefinitionHolder kept in
 * the view's tag, so later calls only set text.
 */
package com.xl.dictionary.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.xl.apps.offline.dictionary.R;
import com.xl.dictionary.model.vo.DefinitionVO;

import java.util.ArrayList;

public class DefinitionListAdapter extends ArrayAdapter<DefinitionVO> {

    public Context context;
    public int resourceId;
    public  ArrayList<DefinitionVO> data = null;

    public DefinitionListAdapter(Context context, int resourceId, ArrayList<DefinitionVO> data) {
        super(context, resourceId, data);
        this.context = context;
        this.resourceId = resourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefinitionHolder defHolder = null;

        if (convertView == null) {
            // The adapter's context must be an Activity; any other Context makes this cast throw.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(resourceId, parent, false);

            defHolder = new DefinitionHolder();

            defHolder.definition = convertView.findViewById(R.id.defintionText);
            defHolder.example = convertView.findViewById(R.id.exampleText);

            convertView.setTag(defHolder);

        } else {
            // Reused rows carry the holder set on them at inflation, so both text views are found
            // without new lookups.
            defHolder = (DefinitionHolder) convertView.getTag();

        }

        DefinitionVO vo = data.get(position);

        defHolder.definition.setText(vo.definition);
        // Both fields are set on every call, so a recycled row never keeps text from its previous
        // definition.
        defHolder.example.setText(vo.getExamples());

        return convertView;
    }

    public static class DefinitionHolder {
        public TextView definition;
        public TextView example;
    }

}
