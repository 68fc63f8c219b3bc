package jp.soldario.userapp.view.browser

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TextEditableWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
  //
  // WebView shows keyboard only if it tells that it is an text editor.
  //
  override fun onCheckIsTextEditor(): Boolean {
    // Claiming to be a text editor lets the soft keyboard open for inputs in the page.
    return true
  }

  //
  // WebView always become a focus even if it is touched.
  //
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      // Focus is requested on press and release when missing, so a tap into a page field can bring
      // up the keyboard.
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (!hasFocus()) {
        requestFocus()
      }
    }
    return super.onTouchEvent(event)
  }
}
