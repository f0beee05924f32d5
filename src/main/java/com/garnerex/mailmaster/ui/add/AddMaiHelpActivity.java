/*
 * Help screen that lists one "how to get the authorization code" entry per mail service. initView
 * wires the back icon, gives the RecyclerView a linear layout and the adapter, and then fills the
 * adapter. Each entry is built from a MailServiceType value and the name the repository returns
 * for that type's id. The adapter's item click listener handles what a tapped entry opens.
 */
package com.garnerex.mailmaster.ui.add;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MailServiceBean;
import com.garnerex.mailmaster.core.MailServiceType;
import com.garnerex.mailmaster.databinding.ActivityAddMailHelpBinding;
import com.garnerex.mailmaster.ui.BaseActivity;
import com.garnerex.mailmaster.ui.add.adapter.AddMailHelpAdapter;

import app.ui.ActivityCompanion;
import android.content.Context;

import app.bridge.DispatchLambda;

import java.util.ArrayList;

import app.mail.MailServiceRepository;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

import model.MailHelpItem;

public final class AddMaiHelpActivity extends BaseActivity<ActivityAddMailHelpBinding> {

    public static final ActivityCompanion Companion = new ActivityCompanion(7, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void start(Context context) {
        Companion.start(context);
    }
    /**
     * Created with the activity, so initView can attach it before any data is set.
     */
    public final AddMailHelpAdapter adapter = new AddMailHelpAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_mail_help;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityAddMailHelpBinding activityAddMailHelpBinding = getBinding();

        ImageView imageView = activityAddMailHelpBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        Checks.onClick(imageView, new DispatchLambda(this, 9));
        activityAddMailHelpBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityAddMailHelpBinding.recyclerView.setAdapter(this.adapter);

        ArrayList arrayList = new ArrayList();
        // Walks every service type in declaration order; a type the repository has no bean for
        // gets no entry, so the list can be shorter than the enum.
        for (MailServiceType mailServiceType : MailServiceType.values()) {
            MailServiceBean mailServiceBean = MailServiceRepository.findByTypeId(mailServiceType.getId());
            if (mailServiceBean != null) {
                // The title reads "How to get <service name> authorization code", and the type
                // travels with it so the click handler knows which service was chosen.
                arrayList.add(new MailHelpItem("如何获取" + mailServiceBean.getName() + "授权码", mailServiceType));
            }
        }
        // Called once after the loop, so the adapter receives the complete list in a single
        // update.
        this.adapter.setList(arrayList);
        this.adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.a_2(this, 11));
    }
}
