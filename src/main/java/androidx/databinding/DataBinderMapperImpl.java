package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name. It merges the app mapper, whose
 * collectDependencies brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenmeno.tpms.DataBinderMapperImpl());
  }
}
