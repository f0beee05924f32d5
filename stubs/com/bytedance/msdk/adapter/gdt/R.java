// Stand-in for the R of GroMore's GDT adapter (com.bytedance.msdk.adapter.gdt), which cannot be had
// here: the ids and drawable its callers use, kept as the app's own resources (values/ads-b.xml).
package com.bytedance.msdk.adapter.gdt;

public final class R {
    public static final class id {
        public static final int tt_mediation_gdt_developer_view_root_tag_key =
                com.garnerex.mailmaster.R.id.tt_mediation_gdt_developer_view_root_tag_key;
        public static final int tt_mediation_gdt_developer_view_tag_key =
                com.garnerex.mailmaster.R.id.tt_mediation_gdt_developer_view_tag_key;
    }

    public static final class drawable {
        public static final int tt_gdt_logo = com.garnerex.mailmaster.R.drawable.tt_gdt_logo;
    }
}
