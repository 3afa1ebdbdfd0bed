/*
 * A MergedDataBinderMapper with exactly one sub-mapper, added in the package-private constructor,
 * so every lookup goes through that mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every lookup on to the app module's
 * mapper, which in turn adds the base adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qx.shootingplusv5application.DataBinderMapperImpl());
  }
}
