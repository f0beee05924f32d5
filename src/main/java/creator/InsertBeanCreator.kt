package creator

import android.os.Parcel
import android.os.Parcelable
import com.welveno.android.ad.repository.model.InsertBean

/**
 * InsertBean's Parcelable.Creator: rebuilds the bean through its Parcel constructor.
 */
class InsertBeanCreator : Parcelable.Creator<InsertBean> {
    override fun createFromParcel(parcel: Parcel): InsertBean = InsertBean(parcel)

    /**
     * Entries start as null; size is the length the reader of the parcelled array asks for.
     */
    override fun newArray(size: Int): Array<InsertBean?> = arrayOfNulls(size)
}
