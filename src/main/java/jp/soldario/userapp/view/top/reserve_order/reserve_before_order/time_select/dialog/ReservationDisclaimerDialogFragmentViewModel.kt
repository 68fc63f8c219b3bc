package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog
