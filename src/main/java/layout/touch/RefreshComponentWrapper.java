/*
 * Base view that lets any view act as a pull-to-refresh header or footer. When built around a
 * view, it keeps that view and, if the view is also a PullComponent, forwards the callbacks to it.
 * The checks against wrapped being this stop a wrapper from forwarding to itself. When a header
 * stands in as a footer, or a footer as a header, the view is flipped vertically and pull states
 * are shifted, so the inner component sees states of its own kind. With no inner component, the
 * color and spinner style come from the view's RefreshLayoutParams or its height.
 */
package layout.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import component.FooterComponent;
import component.HeaderComponent;
import component.PullComponent;
import component.PullLayout;

import pullstate.PullState;
import pullstate.SpinnerMode;

import refresh.RefreshHost;
import refresh.RefreshLayoutParams;

public abstract class RefreshComponentWrapper extends RelativeLayout implements PullComponent {
    /**
     * Cached result of getSpinnerStyle; it stays null until that method resolves a mode without
     * delegating.
     */
    public SpinnerMode spinnerStyle;
    /**
     * The presented view; null only for the inflation constructor, in which case getView returns
     * this wrapper.
     */
    public View view;
    /**
     * The wrapped view as a PullComponent, or null when it is not one; every forwarding method
     * checks for null and for this before calling it.
     */
    public PullComponent wrapped;

    public RefreshComponentWrapper(View wrappedView) {
        super(wrappedView.getContext(), (AttributeSet) null, 0);
        // A plain view gets no forwarding, and the wrapper then reads color and spinner style from
        // the view's layout params.
        PullComponent wrappedComponent = wrappedView instanceof PullComponent ? (PullComponent) wrappedView : null;
        this.view = wrappedView;
        this.wrapped = wrappedComponent;
        // A header wrapped as footer (or the reverse) that fills the layout is drawn mirrored
        if ((this instanceof FooterComponent) && (this.wrapped instanceof HeaderComponent) && this.wrapped.getSpinnerStyle() == SpinnerMode.MATCH_LAYOUT) {
            this.wrapped.getView().setScaleY(-1.0f);
        } else if ((this instanceof HeaderComponent) && (this.wrapped instanceof FooterComponent) && this.wrapped.getSpinnerStyle() == SpinnerMode.MATCH_LAYOUT) {
            this.wrapped.getView().setScaleY(-1.0f);
        }
    }

    /**
     * Inflation constructor: view and wrapped stay null, so getView returns this and no callback
     * is forwarded.
     */
    public RefreshComponentWrapper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Beyond identity, any PullComponent that presents the same view counts as equal, so a
        // wrapper can match the component it wraps.
        if (!super.equals(obj)) {
            return (obj instanceof PullComponent) && getView() == ((PullComponent) obj).getView();
        }
        return true;
    }

    @Override
    public int onFinish(PullLayout layout, boolean z) {
        PullComponent component = this.wrapped;
        // Returns 0 when there is nothing to delegate to; otherwise the inner component's value is
        // passed back unchanged.
        if (component == null || component == this) {
            return 0;
        }
        return component.onFinish(layout, z);
    }

    @Override
    public void onInitialized(RefreshHost host, int i, int i2) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            component.onInitialized(host, i, i2);
            return;
        }
        // With no inner component, the color is requested only when the view carries
        // RefreshLayoutParams; other params request nothing.
        View wrappedView = this.view;
        if (wrappedView != null) {
            ViewGroup.LayoutParams layoutParams = wrappedView.getLayoutParams();
            if (layoutParams instanceof RefreshLayoutParams) {
                host.requestColor(this, ((RefreshLayoutParams) layoutParams).color);
            }
        }
    }

    public final void onPulling(float f, int i, int i2) {
        PullComponent component = this.wrapped;
        // onPulling, onReleased and isChildrenAtTop cast the inner component to
        // RefreshComponentWrapper, so an inner PullComponent of any other class throws
        // ClassCastException there.
        if (component != null && component != this) {
            ((RefreshComponentWrapper) component).onPulling(f, i, i2);
        }
    }

    @Override
    public void onPullingDown(PullLayout layout, int i, int i2) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            component.onPullingDown(layout, i, i2);
        }
    }

    public final void onReleased(boolean z, int i, int i2, int i3, float f) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            ((RefreshComponentWrapper) component).onReleased(z, i, i2, i3, f);
        }
    }

    @Override
    public void onReleasing(PullLayout layout, int i, int i2) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            component.onReleasing(layout, i, i2);
        }
    }

    @Override
    public void onStateChanged(PullLayout layout, PullState oldState, PullState newState) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            // Map states between header and footer when one wraps the other
            if ((this instanceof FooterComponent) && (component instanceof HeaderComponent)) {
                // A footer state without releaseToOpen is replaced by the PullState declared one
                // position earlier; for example, ordinal 5 becomes ordinal 4 before the inner
                // header sees it.
                if (oldState.isFooter && !oldState.releaseToOpen) {
                    oldState = PullState.values()[oldState.ordinal() - 1];
                }
                if (newState.isFooter && !newState.releaseToOpen) {
                    newState = PullState.values()[newState.ordinal() - 1];
                }
            } else if ((this instanceof HeaderComponent) && (component instanceof FooterComponent)) {
                // The mirror case shifts header states one position later; for example, ordinal 4
                // reaches the inner footer as ordinal 5. States with releaseToOpen pass through
                // unshifted in both cases.
                if (oldState.isHeader && !oldState.releaseToOpen) {
                    oldState = PullState.values()[oldState.ordinal() + 1];
                }
                if (newState.isHeader && !newState.releaseToOpen) {
                    newState = PullState.values()[newState.ordinal() + 1];
                }
            }
            component.onStateChanged(layout, oldState, newState);
        }
    }

    @Override
    @NonNull
    public SpinnerMode getSpinnerStyle() {
        // Lookup order: cached value, then the inner component, then RefreshLayoutParams, then the
        // layout height, then DEFAULT. Every result except the inner component's answer is cached.
        SpinnerMode mode = this.spinnerStyle;
        if (mode != null) {
            return mode;
        }
        PullComponent component = this.wrapped;
        if (component == null || component == this) {
            View wrappedView = this.view;
            if (wrappedView != null) {
                ViewGroup.LayoutParams layoutParams = wrappedView.getLayoutParams();
                if (layoutParams instanceof RefreshLayoutParams) {
                    SpinnerMode paramsMode = ((RefreshLayoutParams) layoutParams).spinnerStyle;
                    // A null paramsMode is cached too, but the null check on the next call ignores
                    // it, so resolution simply continues.
                    this.spinnerStyle = paramsMode;
                    if (paramsMode != null) {
                        return paramsMode;
                    }
                }
                if (layoutParams != null) {
                    int height = layoutParams.height;
                    // A height of 0 or -1 (MATCH_PARENT) means the view fills the layout. The
                    // first of the first five modes in ALL with fillsHeight wins; if none has it,
                    // DEFAULT is used.
                    if (height == 0 || height == -1) {
                        SpinnerMode[] all = SpinnerMode.ALL;
                        for (int i = 0; i < 5; i++) {
                            SpinnerMode candidate = all[i];
                            if (candidate.fillsHeight) {
                                this.spinnerStyle = candidate;
                                return candidate;
                            }
                        }
                    }
                }
            }
            SpinnerMode defaultMode = SpinnerMode.DEFAULT;
            this.spinnerStyle = defaultMode;
            return defaultMode;
        }
        return component.getSpinnerStyle();
    }

    @Override
    @NonNull
    public View getView() {
        View wrappedView = this.view;
        // Returns the wrapped view when there is one, so callers work with that view rather than
        // this container.
        return wrappedView == null ? this : wrappedView;
    }

    public final boolean isChildrenAtTop() {
        PullComponent component = this.wrapped;
        return component != null && component != this && ((RefreshComponentWrapper) component).isChildrenAtTop();
    }

    public final boolean isWrappedAtTop(boolean z) {
        PullComponent component = this.wrapped;
        // Only an inner FooterComponent is asked; a null or header inner component gives false.
        return (component instanceof FooterComponent) && ((RefreshComponentWrapper) (FooterComponent) component).isWrappedAtTop(z);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... iArr) {
        PullComponent component = this.wrapped;
        if (component != null && component != this) {
            component.setPrimaryColors(iArr);
        }
    }
}
