package androidx.databinding;

/**
 * Generated for the app by data binding: DataBindingUtil looks up this class and reads every
 * layout of the app through it. The app's mapper hands on to the mappers of the modules it
 * builds on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.online.androidJalratix.DataBinderMapperImpl());
  }
}
