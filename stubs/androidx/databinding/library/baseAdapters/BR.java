// Stand-in for the BR class the data binding compiler generates for the databinding-adapters
// library (androidx.databinding.library.baseAdapters.BR): it declares no variables but "_all".
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
