/*
 * Shows the five numbered agreement items and the agree button. It shares the activity's
 * PredeterminedAgreementViewModel through activityViewModels(). Tapping agree calls
 * onAgreementScreenEnd, which the hosting activity observes to run the agreement, and then records
 * a tracking event.
 */
package jp.soldario.userapp.view.predetermined

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.PredeterminedAgreementBinding
import app.di2.ResourceIds
import jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel

class PredeterminedAgreementFragment : Fragment() {

    lateinit var binding: PredeterminedAgreementBinding

    /**
     * The view model is scoped to the activity, so this instance is the one
     * PredeterminedAgreementActivity observes.
     */
    private val viewModel: PredeterminedAgreementViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PredeterminedAgreementBinding.inflate(inflater, container, false)

        // Handing the view model to the binding lets the layout's expressions read it.
        binding.viewModel = viewModel

        // Each row takes its display number as the first value and its text resource as the
        // second; items one through five are filled in the same way.
        binding.firstItem.setFirstValue("1")
        binding.firstItem.setSecondValue(getString(ResourceIds.predeterminedAgreementItem1))

        binding.secondItem.setFirstValue("2")
        binding.secondItem.setSecondValue(getString(ResourceIds.predeterminedAgreementItem2))

        binding.thirdItem.setFirstValue("3")
        binding.thirdItem.setSecondValue(getString(ResourceIds.predeterminedAgreementItem3))

        binding.fourthItem.setFirstValue("4")
        binding.fourthItem.setSecondValue(getString(ResourceIds.predeterminedAgreementItem4))

        binding.fifthItem.setFirstValue("5")
        binding.fifthItem.setSecondValue(getString(ResourceIds.predeterminedAgreementItem5))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached here, after onCreateView has assigned binding. Each tap signals
        // the end of the screen first and then sends the tracking call, so repeated taps repeat
        // both.
        binding.agreeButton.setOnClickListener {
            viewModel.onAgreementScreenEnd()
            viewModel.trackAgreementScreenView()
        }
    }
}
