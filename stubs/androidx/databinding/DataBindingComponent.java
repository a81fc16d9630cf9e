// Stand-in for the interface the data binding compiler generates per app
// (androidx.databinding.DataBindingComponent); the app declares no instance binding adapters,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
