package androidx.databinding;

/**
 * The binding component that data binding generates in a normal build. The app declares no
 * binding adapters of its own, so the component has no methods.
 */
public interface DataBindingComponent {
}
