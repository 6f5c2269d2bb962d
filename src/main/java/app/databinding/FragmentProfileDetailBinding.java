/*
 * Binds the profile-details screen into ProfileDetailsBinding: name, mobile and birthday inputs, a
 * change-password card with rule texts, language choices, social-login images, and save, send and
 * sign-out buttons, plus two included layouts. mapBindings fills 33 slots: the root, the ids from
 * sViewsWithIds, a tagged container at slot 2, and the two includes at 31 and 32. The constructor
 * registers the included bindings as children. invalidateAll, hasPendingBindings and
 * executeBindings each forward to both children, so one pass on this binding also covers them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileDetailBinding extends ProfileDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 33 slots so it can be indexed by the slot of any parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Under the root, slot 0, the content_social_type layout is bound into slot 31, which the
        // constructor casts to TopBarBinding and passes on as topBar.
        sIncludes.setIncludes(0, new String[] {"content_social_type"}, new int[] {31}, new int[] {com.quavebex.dominos.R.layout.content_social_type});
        // Slot 2, the ConstraintLayout, hosts content_consent; that layout is bound into slot 32
        // and cast to ContentConsentBinding.
        sIncludes.setIncludes(2, new String[] {"content_consent"}, new int[] {32}, new int[] {com.quavebex.dominos.R.layout.content_consent});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 has no entry here: as the parent of an include, it is located through its binding
        // tag rather than by id.
        sViewsWithIds.put(com.quavebex.dominos.R.id.scrollView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.emailView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.firstNameInput, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.firstNameEdit, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.lastNameInput, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.lastNameEdit, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.countryCodeButton, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.countryCodeView, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.mobileInput, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.mobileEdit, 11);
        sViewsWithIds.put(com.quavebex.dominos.R.id.birthdayContainer, 12);
        sViewsWithIds.put(com.quavebex.dominos.R.id.birthdayEdt, 13);
        sViewsWithIds.put(com.quavebex.dominos.R.id.changePasswordTitle, 14);
        sViewsWithIds.put(com.quavebex.dominos.R.id.changePasswordCardView, 15);
        sViewsWithIds.put(com.quavebex.dominos.R.id.oldPasswordInput, 16);
        sViewsWithIds.put(com.quavebex.dominos.R.id.newPasswordInput, 17);
        sViewsWithIds.put(com.quavebex.dominos.R.id.newPasswordVerificationInput, 18);
        sViewsWithIds.put(com.quavebex.dominos.R.id.lengthRuleView, 19);
        sViewsWithIds.put(com.quavebex.dominos.R.id.strengthRuleView, 20);
        sViewsWithIds.put(com.quavebex.dominos.R.id.confirmRuleView, 21);
        sViewsWithIds.put(com.quavebex.dominos.R.id.sendButton, 22);
        sViewsWithIds.put(com.quavebex.dominos.R.id.saveButton, 23);
        sViewsWithIds.put(com.quavebex.dominos.R.id.languageElContainer, 24);
        sViewsWithIds.put(com.quavebex.dominos.R.id.languageElButton, 25);
        sViewsWithIds.put(com.quavebex.dominos.R.id.languageEnContainer, 26);
        sViewsWithIds.put(com.quavebex.dominos.R.id.languageEnButton, 27);
        sViewsWithIds.put(com.quavebex.dominos.R.id.socialLoginView, 28);
        sViewsWithIds.put(com.quavebex.dominos.R.id.googleLoginView, 29);
        sViewsWithIds.put(com.quavebex.dominos.R.id.signOutButton, 30);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: root 0, container 2, 29 id'd views at 1 and 3 to 30, and the includes at 31
        // and 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count given to the base class, matching the two included
        // bindings; the casts then run in slot order 1 to 32.
        super(bindingComponent, root, 2
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (com.google.android.material.button.MaterialButton) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (TopBarBinding) bindings[31]
                , (ContentConsentBinding) bindings[32]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Once the root and slot 2 have dropped their binding tags, topBar is attached as a child,
        // so a rebind it requests is scheduled through this binding.
        setContainedBinding(this.topBar);
        // Attaches consentBinding the same way, so both children share this binding's rebind
        // scheduling.
        setContainedBinding(this.consentBinding);
        setRootTag(root);
        // Marks this binding and both children dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // and rebinds them too.
        topBar.invalidateAll();
        consentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while either child is dirty; topBar is checked
        // first, and a true result skips consentBinding.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (consentBinding.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and both children report nothing pending.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first; each child's pending bindings then run in the same pass,
        // topBar before consentBinding.
        executeBindingsOn(topBar);
        executeBindingsOn(consentBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is discarded and true is returned for every id; no variables exist on this
        // layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
