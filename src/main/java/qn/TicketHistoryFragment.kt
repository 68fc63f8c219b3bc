package qn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.adapter.hideLoading
import jp.soldario.userapp.R
import jp.soldario.userapp.view.custom_view.RideProgramTicketHistoryView
import jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel

/**
 * The ride programme screen's ticket-history page (RideProgramActivity): the user's tickets, as the screen's view
 * model fetches them; the loading the screen showed to open the page ends with the first list.
 */
class TicketHistoryFragment : Fragment(R.layout.ride_program_ticket_history_fragment) {
    private val viewModel by activityViewModels<RideProgramActivityViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RideProgramTicketHistoryView>(R.id.ticket_history_list)
        viewModel.ticketsLive.observe(viewLifecycleOwner) {
            list.customAdapter.setItems(it)
            viewModel.hideLoading()
        }
        // The list asks for further pages as it scrolls to its end; the first page is asked for here.
        if (viewModel.ticketsLive.value.isNullOrEmpty()) {
            viewModel.fetchTicket()
        }
    }
}
