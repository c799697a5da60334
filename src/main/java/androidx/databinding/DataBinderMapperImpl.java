package androidx.databinding;

/**
 * Entry point the data-binding runtime loads by name; it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app's mapper; without it no app layout gets a binding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.ixledex.battery.DataBinderMapperImpl());
    }
}
