/*
 * Does one of two jobs chosen by kind: kind 0 saves the bundled logo as a JPEG, and every other
 * kind appends the privacy notice to a span builder. The argument's type follows kind, a View for
 * 0 and a SpanBuilder otherwise, so a mismatch fails the cast. On Android Q and later the image
 * goes through a pending MediaStore entry; earlier versions write a file and send a media scan
 * broadcast. Each save path reports the outcome with a toast.
 */
package app.privacy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ads.util.AppUtil
import app.span.SpanBuilder
import com.garnerex.mailmaster.R
import app.dsl.EmptyConfigBlock as SpanColor

class SaveImageAction(private val activity: FragmentActivity, private val kind: Int) :
    (Any) -> Unit {

    override fun invoke(argument: Any) {
        when (kind) {
            0 -> {
                val dialogView = argument as View
                val context = activity
                // The non-null assertion throws if the resource does not decode, which happens
                // outside both try blocks, so no toast appears.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)!!
                // From Q on, scoped storage routes the save through MediaStore rather than a
                // direct file path.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // The entry stays pending until the image bytes have been written
                    val contentValues = android.content.ContentValues().apply {
                        // The millisecond timestamp keeps names apart between saves.
                        put(
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                            "image_${System.currentTimeMillis()}.jpg"
                        )
                        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(
                            android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                            android.os.Environment.DIRECTORY_PICTURES
                        )
                        put(android.provider.MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    val resolver = context.contentResolver
                    // insert returns null when the provider refuses the row; then nothing is
                    // written, no toast shows, and control reaches the return below.
                    val uri = resolver.insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    if (uri != null) {
                        try {
                            // When openOutputStream returns null, compress is skipped but the
                            // entry is still published and success is shown.
                            resolver.openOutputStream(uri)?.use { outputStream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            }
                            // Clearing first makes the update change only IS_PENDING to 0, which
                            // publishes the image without rewriting its name or path.
                            contentValues.clear()
                            contentValues.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(uri, contentValues, null, null)
                            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Q and later never fall through to the older path below, whatever the
                    // outcome.
                    return
                }
                // The app's external pictures directory can be null when storage is unavailable,
                // and File then takes the bare name as a relative path.
                val directory = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
                val file = java.io.File(directory, "Image_${System.currentTimeMillis()}.jpg")
                try {
                    // use closes the stream even if compress or the broadcast throws, and the
                    // catch then shows the failure toast.
                    java.io.FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        val mediaScanIntent = android.content.Intent(
                            android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                        )
                        // The media scanner only handles file URIs, so the file's own URI is passed.
                        mediaScanIntent.data = android.net.Uri.fromFile(file)
                        context.sendBroadcast(mediaScanIntent)
                        Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }

            // The cast fails unless the argument is a SpanBuilder.
            1 -> buildPrivacySpan(argument as SpanBuilder)
            else -> buildPrivacySpan(argument as SpanBuilder)
        }
    }

    /**
     * Appends the notice span by span, giving each span the same style object. The notice has
     * three paragraphs, on network data use, on personal information for extra features with a
     * pointer to the privacy policy, and on permission prompts that can be refused. Kind 1 and the
     * fallback append identical text, so every non-zero kind yields the same notice.
     */
    private fun buildPrivacySpan(spanBuilder: SpanBuilder) {
        val spanColor = SpanColor
        val applicationContext = activity as Context
        when (kind) {
            1 -> {
                AppUtil.appendSpan(
                    spanBuilder,
                    "为了",
                    spanColor
                )
                // The app name is read from resources at each use, so it follows the current
                // locale.
                val appName = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商",
                    spanColor
                )
                // A newline span ends the first paragraph; another one ends the second.
                AppUtil.appendSpan(spanBuilder, "\n", spanColor)
                AppUtil.appendSpan(
                    spanBuilder,
                    "在提供基本业务功能的基础上，为了给用户提供更好的用户体验",
                    spanColor
                )
                val appName2 = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName2,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。",
                    spanColor
                )
                AppUtil.appendSpan(spanBuilder, "\n", spanColor)
                val appName3 = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName3,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP在使用过程中主要业务场景及改场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！",
                    spanColor
                )
            }

            else -> {
                AppUtil.appendSpan(
                    spanBuilder,
                    "为了",
                    spanColor
                )
                val appName4 = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName4,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商",
                    spanColor
                )
                AppUtil.appendSpan(spanBuilder, "\n", spanColor)
                AppUtil.appendSpan(
                    spanBuilder,
                    "在提供基本业务功能的基础上，为了给用户提供更好的用户体验",
                    spanColor
                )
                val appName5 = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName5,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。",
                    spanColor
                )
                AppUtil.appendSpan(spanBuilder, "\n", spanColor)
                val appName6 = applicationContext.getString(R.string.app_name)
                AppUtil.appendSpan(
                    spanBuilder,
                    appName6,
                    spanColor
                )
                AppUtil.appendSpan(
                    spanBuilder,
                    "APP在使用过程中主要业务场景及改场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！",
                    spanColor
                )
            }
        }
    }
}
