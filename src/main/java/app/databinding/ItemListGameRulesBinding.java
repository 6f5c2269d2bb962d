/*
 * Abstract base exposing the rule image view of item_list_game_rules; inflate returns this type,
 * while a subclass maps the views and passes the image into the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListGameRulesBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ruleImageView;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields it
     * tracks.
     */
    protected ItemListGameRulesBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView ruleImageView) {
        super(bindingComponent, root, localFieldCount);
        this.ruleImageView = ruleImageView;
    }

    public static ItemListGameRulesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListGameRulesBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_game_rules, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
