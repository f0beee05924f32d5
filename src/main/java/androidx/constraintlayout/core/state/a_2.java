package androidx.constraintlayout.core.state;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.ui.SimpleBrowserActivity;
import com.garnerex.mailmaster.ui.add.AddMaiHelpActivity;
import com.garnerex.mailmaster.ui.main.MainFragment;
import com.garnerex.mailmaster.ui.main.adapter.MyMailAdapter;

import model.MailHelpItem;

/**
 * Item click listeners by kind. Kind 11 is AddMaiHelpActivity's help list: a row opens its mail
 * service's help page in the browser under the row's title. Kind 12 is MainFragment's account list: the -1 row opens the
 * add-mail screen, the -2 row asks to delete the selected account, any other row is selected.
 */
public final class a_2 implements OnItemClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind == 11) {
            AddMaiHelpActivity activity = (AddMaiHelpActivity) owner;
            MailHelpItem item = activity.adapter.getData().get(position);
            SimpleBrowserActivity.start(activity, item.mailType.getHelpUrl(), item.title);
            return;
        }
        MainFragment fragment = (MainFragment) owner;
        MyMailAdapter mailAdapter = fragment.mailAdapter;
        Integer id = mailAdapter.getData().get(position).getId();
        if (id != null && id == -1) {
            MainFragment.openAddMail(fragment);
        } else if (id != null && id == -2) {
            MailAccountBean selected = mailAdapter.getData().get(mailAdapter.selectedPosition);
            MainFragment.confirmDeleteMail(fragment, selected);
        } else {
            mailAdapter.selectAccount(position);
        }
    }
}
