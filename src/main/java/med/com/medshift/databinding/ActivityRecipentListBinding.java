/*
 * Binds the activity_recipent_list layout, a LinearLayout root holding a toolbar and an included
 * content layout, to a RecipentListActivity given as layoutBinder. The constructor maps three
 * slots, keeps the toolbar and the include, and invalidates everything. Dirty bits in mDirtyFlags
 * drive executeBindings. It hands the activity to the include when the activity is newly set or
 * everything was invalidated, and it always lets the include run its own pending bindings.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.create_request.RecipentListActivity;

public class ActivityRecipentListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built from the content_recipent_list include at slot 1; it receives this binding's
     * layoutBinder in executeBindings.
     */
    @Nullable
    public final ContentRecipentListBinding layoutIncluder;
    /**
     * Found through sViewsWithIds at slot 2; executeBindings leaves it untouched, so callers
     * configure it directly.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private RecipentListActivity mLayoutBinder;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 the include, and 2 the toolbar, looked up by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"content_recipent_list"}, new int[]{1}, new int[]{R.layout.content_recipent_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityRecipentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field id 0, which onFieldChange maps to the include.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutIncluder = (ContentRecipentListBinding) bindings[1];
        setContainedBinding(this.layoutIncluder);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRecipentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecipentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for this layout id and handles the parent and
        // attachToRoot.
        return (ActivityRecipentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recipent_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecipentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecipentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_recipent_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRecipentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecipentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException naming the tag found, so a view from
        // another layout cannot be bound here.
        if ("layout/activity_recipent_list_0".equals(view.getTag())) {
            return new ActivityRecipentListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 4 discards bits 1 and 2, but 4 falls inside the mask 6, so the
            // activity is still pushed.
            this.mDirtyFlags = 4;
        }
        this.layoutIncluder.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; when none are set, pending work in the include
            // still counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutIncluder.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a wrong type for layoutBinder throws ClassCastException at the
        // cast.
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((RecipentListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable RecipentListActivity layoutBinder) {
        this.mLayoutBinder = layoutBinder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }

    @Nullable
    public RecipentListActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutIncluder((ContentRecipentListBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutIncluder(ContentRecipentListBinding layoutIncluder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed atomically, so a setter call during the pass waits for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecipentListActivity layoutBinder = this.mLayoutBinder;
        // Construction followed by setLayoutBinder gives 4|2 = 6, and 6 & 6 = 6, so the activity
        // goes to the include; a later include change alone gives 1 & 6 = 0.
        if ((dirtyFlags & 6) != 0) {
            this.layoutIncluder.setLayoutBinder(layoutBinder);
        }
        // Executes regardless of the flags, so the include's own changes are applied.
        executeBindingsOn(this.layoutIncluder);
    }
}
