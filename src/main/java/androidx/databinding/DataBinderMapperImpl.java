package androidx.databinding;

/**
 * The mapper the data-binding library loads by name: it serves the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.AppDataBinderMapper());
  }
}
