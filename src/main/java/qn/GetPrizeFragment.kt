package qn

import androidx.fragment.app.Fragment
import jp.soldario.userapp.R

/** The ride programme screen's page: the page where a prize won is taken (RideProgramActivity). */
class GetPrizeFragment : Fragment(R.layout.ride_program_get_prize_fragment)
