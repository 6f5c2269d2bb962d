/*
 * Binds the content_product layout, a product card with an image, name, description and pan text,
 * a customize button, four marker icons named new, vegetarian, spicy and fasting, and an info
 * text. inflate builds the layout, and the public constructor has mapBindings gather a twelve-slot
 * array with the root at slot 0 and the eleven id-tagged views at slots 1 to 11. The private
 * constructor casts these slots into the fields. Unlike ContentDoughSelectionBinding, the root is
 * not exposed: productContainer is a child at slot 1. No variables or observed fields exist, so a
 * single dirty flag is the whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentProductBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout productContainer;
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    public final com.google.android.material.textview.MaterialTextView productName;
    public final com.google.android.material.textview.MaterialTextView productDescription;
    public final com.google.android.material.textview.MaterialTextView panDescription;
    public final com.google.android.material.button.MaterialButton customizeButton;
    public final androidx.appcompat.widget.AppCompatImageView newIcon;
    public final androidx.appcompat.widget.AppCompatImageView vegetarianIcon;
    public final androidx.appcompat.widget.AppCompatImageView spicyIcon;
    public final androidx.appcompat.widget.AppCompatImageView fastingIcon;
    public final com.google.android.material.textview.MaterialTextView productInfo;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the field order, from productContainer at 1 to productInfo at 11. For
        // example, fastingIcon maps to 10, so bindings[10] is cast to AppCompatImageView.
        sViewsWithIds.put(com.quavebex.dominos.R.id.productContainer, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productImage, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productName, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productDescription, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.panDescription, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.customizeButton, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.newIcon, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.vegetarianIcon, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.spicyIcon, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fastingIcon, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productInfo, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public static ContentProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentProductBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentProductBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven ids plus the root. The count must be the largest slot number plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContentProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base keeps no observers.
        super(bindingComponent, root, 0);
        this.productContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.productImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.productName = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.productDescription = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.panDescription = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.customizeButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.newIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.vegetarianIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.spicyIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.fastingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.productInfo = (com.google.android.material.textview.MaterialTextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty, so one rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings has run. There are no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written from data, so clearing the flag is the entire rebind. Texts,
            // images and icons are set by callers through the fields.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false.
        return false;
    }
}
