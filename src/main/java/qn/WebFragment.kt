package qn

import androidx.fragment.app.Fragment
import jp.soldario.userapp.R

/** The ride programme screen's page: the programme's web page (its details, or a prize won) (RideProgramActivity). */
class WebFragment : Fragment(R.layout.ride_program_web_fragment)
