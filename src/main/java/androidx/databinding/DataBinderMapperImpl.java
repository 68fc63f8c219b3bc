package androidx.databinding;

/**
 * The application's merged data-binding mapper, in the shape the data-binding compiler generates (the build runs no
 * annotation processor). {@link DataBindingUtil} creates it and asks the app's own mapper, and through it the
 * libraries' mappers, for each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.soldario.userapp.DataBinderMapperImpl());
  }
}
