// Stand-in for the class the data binding compiler generates per app (androidx.databinding.
// DataBinderMapperImpl): DataBindingUtil's mapper, made of the app's own mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brivarel.project.DataBinderMapperImpl());
    }
}
