package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; it holds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gartebex.radiomg.DataBinderMapperImpl());
    }
}
