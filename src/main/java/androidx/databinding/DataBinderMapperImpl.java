package androidx.databinding;

/**
 * The app's merged mapper: hands the app's own DataBinderMapperImpl, and through it the base
 * adapters mapper, to DataBindingUtil.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xl.apps.offline.english.dictionary.DataBinderMapperImpl());
  }
}
