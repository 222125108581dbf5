/*
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil creates, which
 * hands every layout to the app module's mapper (and, through MergedDataBinderMapper, to the
 * mappers that one depends on). The compiler does not run in this build.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // by package name: MergedDataBinderMapper appends ".DataBinderMapperImpl" and loads that
        // class when a layout is first looked up
        addMapper("com.jallenia.walke");
    }
}
