/*
 * Maps seven layouts to their generated binding classes. A layout resource id is first turned into
 * an internal constant, 1 to 7, through a lookup table. getDataBinder then checks the view's tag
 * against the single string expected for that layout, and either builds the binding or throws.
 * Layout ids that are not in the table give null. getLayoutId runs the other way, from tag to
 * resource id, and convertBrIdToString turns field ids into names. The base adapters mapper is
 * listed as this mapper's only dependency.
 */
package com.xl.apps.offline.english.dictionary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xl.apps.offline.english.dictionary.databinding.ActivityBookmarkBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.ActivityMainBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.ActivityWikipediaSearchBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.FragmentWordOfTheDayBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.ItemWordOfTheDayListBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.ToolBarBindingImpl;
import com.xl.apps.offline.english.dictionary.databinding.WordListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, and callers
   * test for > 0 to mean one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYBOOKMARK = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWIKIPEDIASEARCH = 3;

  private static final int LAYOUT_FRAGMENTWORDOFTHEDAY = 4;

  private static final int LAYOUT_ITEMWORDOFTHEDAYLIST = 5;

  private static final int LAYOUT_TOOLBAR = 6;

  private static final int LAYOUT_WORDLISTVIEW = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmark, LAYOUT_ACTIVITYBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wikipedia_search, LAYOUT_ACTIVITYWIKIPEDIASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_of_the_day, LAYOUT_FRAGMENTWORDOFTHEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_of_the_day_list, LAYOUT_ITEMWORDOFTHEDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_list_view, LAYOUT_WORDLISTVIEW);
  }

  /**
   * Each call returns a new list holding a new base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put into the table in the static block yields 0, which skips the tag check
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag throws RuntimeException before its layout is checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The table holds only the values 1 to 7, and each has a case, so a positive id always
      // either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKMARK: {
          // Only the exact string ending in _0 is accepted; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_bookmark_0".equals(tag)) {
            return new ActivityBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIKIPEDIASEARCH: {
          if ("layout/activity_wikipedia_search_0".equals(tag)) {
            return new ActivityWikipediaSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wikipedia_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDOFTHEDAY: {
          if ("layout/fragment_word_of_the_day_0".equals(tag)) {
            return new FragmentWordOfTheDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word_of_the_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDOFTHEDAYLIST: {
          if ("layout/item_word_of_the_day_list_0".equals(tag)) {
            return new ItemWordOfTheDayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_of_the_day_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_WORDLISTVIEW: {
          if ("layout/word_list_view_0".equals(tag)) {
            return new WordListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for word_list_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; otherwise
    // no binding is built and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example "layout/tool_bar_0" gives R.layout.tool_bar.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Id-to-name table read by convertBrIdToString; the private constructor stops it from being
   * instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys must match exactly the tag strings that
   * getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_bookmark_0", com.xl.apps.offline.english.dictionary.R.layout.activity_bookmark);
      sKeys.put("layout/activity_main_0", com.xl.apps.offline.english.dictionary.R.layout.activity_main);
      sKeys.put("layout/activity_wikipedia_search_0", com.xl.apps.offline.english.dictionary.R.layout.activity_wikipedia_search);
      sKeys.put("layout/fragment_word_of_the_day_0", com.xl.apps.offline.english.dictionary.R.layout.fragment_word_of_the_day);
      sKeys.put("layout/item_word_of_the_day_list_0", com.xl.apps.offline.english.dictionary.R.layout.item_word_of_the_day_list);
      sKeys.put("layout/tool_bar_0", com.xl.apps.offline.english.dictionary.R.layout.tool_bar);
      sKeys.put("layout/word_list_view_0", com.xl.apps.offline.english.dictionary.R.layout.word_list_view);
    }

    private InnerLayoutIdLookup() {}
  }
}
