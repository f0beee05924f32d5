/*
 * Finds a binding for a layout id in two steps: bindingClassName maps each of twenty known layouts
 * to a class name, and getDataBinder loads that class from the app's databinding package by
 * reflection and calls its (View, DataBindingComponent) constructor. The other overrides answer
 * with fixed values.
 */
package androidx.databinding;

import android.view.View;

import com.garnerex.mailmaster.R;

/**
 * Maps the app's data-binding layouts to their binding classes, as the mapper that data binding
 * generates in a normal build does. DataBindingUtil creates it by this name. The binding classes
 * are looked up by name, each with its (View, DataBindingComponent) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This prefix is joined to each name from bindingClassName, so activity_login loads
     * ActivityLoginBindingImpl from this package.
     */
    private static final String PACKAGE = "com.garnerex.mailmaster.databinding.";

    /**
     * Any layout not listed returns null, which getDataBinder turns into a null binding rather
     * than an exception.
     */
    private static String bindingClassName(int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about:
                return "ActivityAboutBindingImpl";
            case R.layout.activity_add_mail:
                return "ActivityAddMailBindingImpl";
            case R.layout.activity_add_mail_help:
                return "ActivityAddMailHelpBindingImpl";
            case R.layout.activity_detail:
                return "ActivityDetailBindingImpl";
            case R.layout.activity_feedback:
                return "ActivityFeedbackBindingImpl";
            case R.layout.activity_hand_movement_add_mail:
                return "ActivityHandMovementAddMailBindingImpl";
            case R.layout.activity_login:
                return "ActivityLoginBindingImpl";
            case R.layout.activity_main:
                return "ActivityMainBindingImpl";
            case R.layout.activity_search:
                return "ActivitySearchBindingImpl";
            case R.layout.activity_setting:
                return "ActivitySettingBindingImpl";
            case R.layout.activity_simple_browser:
                return "ActivitySimpleBrowserBindingImpl";
            case R.layout.activity_teenage:
                return "ActivityTeenageBindingImpl";
            case R.layout.activity_teenage_lock_screen:
                return "ActivityTeenageLockScreenBindingImpl";
            case R.layout.activity_teenage_password:
                return "ActivityTeenagePasswordBindingImpl";
            case R.layout.activity_write:
                return "ActivityWriteBindingImpl";
            case R.layout.fragment_mail_center:
                return "FragmentMailCenterBindingImpl";
            case R.layout.fragment_main:
                return "FragmentMainBindingImpl";
            case R.layout.fragment_my:
                return "FragmentMyBindingImpl";
            case R.layout.item_main_tab:
                return "ItemMainTabBindingImpl";
            case R.layout.item_search_history:
                return "ItemSearchHistoryBindingImpl";
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = bindingClassName(layoutId);
        if (name == null) {
            return null;
        }
        try {
            // A new binding object is built on every call, with the view and the component passed
            // in the order the looked-up constructor declares.
            return (ViewDataBinding) Class.forName(PACKAGE + name)
                    .getConstructor(View.class, DataBindingComponent.class)
                    .newInstance(view, component);
        } catch (ReflectiveOperationException e) {
            // For a listed layout, a class or constructor that cannot be found or invoked is a
            // hard failure wrapped with the class name, unlike an unlisted layout.
            throw new RuntimeException("cannot create " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Answers 0 for every tag, so no tag is resolved to a layout id here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every id maps to null, so no binding resource id gets a name here.
        return null;
    }
}
