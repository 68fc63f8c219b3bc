package qn

import androidx.fragment.app.Fragment
import jp.soldario.userapp.R

/** The ride programme screen's page: the programme's top page (RideProgramActivity). */
class TopFragment : Fragment(R.layout.ride_program_top_fragment)
