/*
 * Shows a two-column choice screen whose halves pick the sign-in or sign-up path. Each tap writes
 * a sign route and a view statement to the activity-scoped IntroViewModel, so other users of that
 * shared model, such as LoginFragment, see the change; this fragment holds no navigation logic
 * itself.
 */
package jp.soldario.userapp.view.intro

import app.intro.injection.HiltIntroFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.TwoColumnLayoutBinding
import jp.soldario.userapp.viewmodel.intro.IntroSignRoute
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement

class IntroFragment(): HiltIntroFragment() {
    lateinit var binding: TwoColumnLayoutBinding
    /**
     * Scoped to the activity, so this instance is the same one LoginFragment uses.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoColumnLayoutBinding.inflate(inflater, container, false)
        binding.rightContainer.setOnClickListener {
            viewModel.apply {
                setSignRoute(IntroSignRoute.SIGN_UP)
                setViewStatement(IntroViewStatement.REGISTER_TELEPHONE_NUMBER)
            }
        }
        binding.leftContainer.setOnClickListener {
            viewModel.apply {
                setSignRoute(IntroSignRoute.SIGN_IN)
                setViewStatement(IntroViewStatement.LOGIN)
            }
        }
        return binding.root
    }
}
