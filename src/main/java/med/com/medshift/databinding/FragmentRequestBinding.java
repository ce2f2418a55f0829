/*
 * Connects the request-list fragment layout to its two RecyclerViews, an empty-state TextView and
 * a ProgressBar, and to two optional variables, a RequestFragment and an AllJobsFragment. After
 * the layout-tag check in bind(), the constructor takes the root and four child views from a
 * five-slot array filled by mapBindings. setVariable sends each variable ID to its own setter.
 * mDirtyFlags, guarded by the instance lock, tracks pending work: invalidateAll sets it and
 * executeBindings clears it without changing any view.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.all_jobs.AllJobsFragment;
import med.com.medshift.requests.RequestFragment;

public class FragmentRequestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs 1 to 4 index child views, and 0 is the FrameLayout root, which makes the five slots
     * requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        FragmentRequestBinding.sViewsWithIds.put(R.id.rv_date_list, 1);
        FragmentRequestBinding.sViewsWithIds.put(R.id.rv_users_list, 2);
        FragmentRequestBinding.sViewsWithIds.put(R.id.tv_no_reqs, 3);
        FragmentRequestBinding.sViewsWithIds.put(R.id.progress_loader, 4);
    }

    /**
     * All bits set, so a new binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * Both variables are nullable and independent of each other; either, both or neither may be
     * set.
     */
    @Nullable
    private RequestFragment mLayoutBinder;

    @Nullable
    private AllJobsFragment mLayoutBinder2;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final RecyclerView rvDateList;

    @NonNull
    public final RecyclerView rvUsersList;

    @NonNull
    public final TextView tvNoReqs;

    public FragmentRequestBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields are registered, so onFieldChange never gets a change that needs
        // handling.
        super(bindingComponent, root, 0);
        // For example, R.id.progress_loader is mapped to 4, so bindings[4] becomes progressLoader.
        final Object[] bindings = FragmentRequestBinding.mapBindings(bindingComponent, root, 5, FragmentRequestBinding.sIncludes, FragmentRequestBinding.sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag checked by bind(); a second direct bind() on this root would fail
        // that check.
        this.mboundView0.setTag(null);
        this.progressLoader = (ProgressBar) bindings[4];
        this.rvDateList = (RecyclerView) bindings[1];
        this.rvUsersList = (RecyclerView) bindings[2];
        this.tvNoReqs = (TextView) bindings[3];
        this.setRootTag(root);
        // Called after all fields are set so that the first scheduled rebind finds a fully built
        // binding.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentRequestBinding bind(@NonNull final View view) {
        return FragmentRequestBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_request is accepted; anything else throws before any
        // cast can fail.
        if (!"layout/fragment_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRequestBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentRequestBinding inflate(@NonNull final LayoutInflater inflater) {
        return FragmentRequestBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is detached and bind() applies the same tag check.
        return FragmentRequestBinding.bind(inflater.inflate(R.layout.fragment_request, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return FragmentRequestBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding type registered for
        // fragment_request.
        return (FragmentRequestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_request, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public RequestFragment getLayoutBinder() {
        return this.mLayoutBinder;
    }

    @Nullable
    public AllJobsFragment getLayoutBinder2() {
        return this.mLayoutBinder2;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value leaves hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // layoutBinder2 is tested before layoutBinder; an ID matching neither returns false, and a
        // value of the wrong type throws ClassCastException in its cast.
        if (BR.layoutBinder2 == variableId) {
            this.setLayoutBinder2((AllJobsFragment) variable);
        }
        else if (BR.layoutBinder == variableId) {
            this.setLayoutBinder((RequestFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable final RequestFragment LayoutBinder) {
        // Only stores the fragment; it neither marks the binding dirty nor requests a rebind,
        // since no view reads it.
        this.mLayoutBinder = LayoutBinder;
    }

    public void setLayoutBinder2(@Nullable final AllJobsFragment LayoutBinder2) {
        // Like setLayoutBinder, this only keeps the reference.
        this.mLayoutBinder2 = LayoutBinder2;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, so hasPendingBindings returns false
            // afterwards; the local copy goes unused because no view is bound to a variable.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With nothing observed, no field change can require a rebind.
        return false;
    }
}
