package appinfo.view

import androidx.recyclerview.widget.RecyclerView

/**
 * The app-info list's footer decoration, which the list binding adds to its RecyclerView
 * (`footerHandler`). The rows carry no footer content of their own, so it keeps the default offsets.
 */
class AppInfoFooterHandler : RecyclerView.ItemDecoration()
