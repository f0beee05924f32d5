package holder

import android.view.View

/**
 * The views of a local ad template (adbw_* layouts) that its data is bound into; kind tells the
 * ad type apart (1: insert).
 */
class TemplateViews(@JvmField val kind: Int) {
    /**
     * All start as null, and a template that lacks a view leaves it null.
     */
    var button: View? = null
    var platformLabel: View? = null
    var intro: View? = null
    var title: View? = null
    var logo: View? = null
}
