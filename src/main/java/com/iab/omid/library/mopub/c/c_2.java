/*
 * Passes the distinct root views of the views held by a shared instance's sessions to a visitor,
 * one by one, along with the wrapped processor and the JSON object. a() builds that list, and the
 * visitor method walks it in list order. The view and flag given to the visitor method are not
 * read. The processor is set once in the constructor and passed unchanged to every visit.
 */
package com.iab.omid.library.mopub.c;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.mopub.d.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c_2 implements a {
    private final a a_3;

    public c_2(a processor) {
        this.a_3 = processor;
    }

    @Override
    public void a(View view, JSONObject json, a.a_2 visitor, boolean forceRootView) {
        Iterator<View> iterator = a().iterator();
        while (iterator.hasNext()) {
            visitor.a(iterator.next(), this.a_3, json);
        }
    }

    @Override
    public JSONObject a(View view) {
        // Gives the same result for any view, built from four zero arguments; the view itself is
        // not read.
        return com.iab.omid.library.mopub.d.b.a(0, 0, 0, 0);
    }

    @NonNull
    public ArrayList<View> a() {
        ArrayList<View> rootViews = new ArrayList<>();
        com.iab.omid.library.mopub.b.a instance = com.iab.omid.library.mopub.b.a.a();
        // With no instance the method returns an empty list, never null.
        if (instance != null) {
            Collection<com.iab.omid.library.mopub.adsession.a> sessions = instance.c();
            // Sizes the identity map for two entries per session plus three, so it should not need
            // to grow while the loop runs.
            int size = 3 + (sessions.size() * 2);
            // Keyed by identity, so the same root reached through several sessions is added once,
            // while distinct objects that are equals() are each kept.
            IdentityHashMap identityHashMap = new IdentityHashMap(size);
            Iterator<com.iab.omid.library.mopub.adsession.a> it = sessions.iterator();
            while (it.hasNext()) {
                View friendlyObstructionView = it.next().d();
                // Sessions whose view is null or fails f.c add nothing to the list.
                if (friendlyObstructionView != null && f.c(friendlyObstructionView)) {
                    View rootView = friendlyObstructionView.getRootView();
                    if (!(rootView == null || identityHashMap.containsKey(rootView))) {
                        identityHashMap.put(rootView, rootView);
                        float rootOrder = f.a(rootView);
                        // Insert after every root view whose value is not greater, keeping the list sorted.
                        int i = rootViews.size();
                        // Example: if the list's values are [1, 3, 5] and rootOrder is 3, then 5 >
                        // 3 moves i down to 2 and 3 <= 3 stops the scan, giving [1, 3, new, 5].
                        while (i > 0) {
                            float order = f.a(rootViews.get(i - 1));
                            if (order <= rootOrder) {
                                break;
                            }
                            i--;
                        }
                        rootViews.add(i, rootView);
                    }
                }
            }
        }
        return rootViews;
    }
}
