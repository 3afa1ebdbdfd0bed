package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every lookup on to the app module's
 * mapper, which in turn adds the base adapters library's mapper. The app's mapper is named rather
 * than referenced, the way a feature module's is, so this class loads even while that mapper is
 * not built; lookups then find no binding until it is.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.qx.shootingplusv5application.DataBinderMapperImpl");
  }
}
