// Stand-in for the class the data binding compiler generates per app (androidx.databinding.
// DataBinderMapperImpl): DataBindingUtil's mapper, made of the app's own mapper and its dependencies.
package androidx.databinding;

import android.util.Log;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.brivarel.project.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // Loaded by name, as the runtime loads feature modules' mappers, so that this class
        // compiles while the app's mapper is still held out of the build; without it no layout
        // has a binding (inflate returns null).
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Log.w("DataBinding", "unable to add the app's mapper " + APP_MAPPER, e);
        }
    }
}
