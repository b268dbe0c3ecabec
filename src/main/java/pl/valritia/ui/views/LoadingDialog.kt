/*
 * A dialog fragment whose text travels in its arguments bundle, so the text survives when the
 * system recreates the fragment.
 */
package pl.valritia.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pl.valritia.databinding.VLoadingDialogBinding

/**
 * A dialog that cannot be cancelled, with a loader and a text, shown while a request runs.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        isCancelable = false
        val binding = VLoadingDialogBinding.inflate(inflater, container, false)
        // requireArguments throws when the dialog was not created through newInstance.
        binding.loadingDialogText.text = requireArguments().getString(TEXT)
        return binding.root
    }

    companion object {
        private const val TEXT = "text"

        fun newInstance(text: String): LoadingDialog = LoadingDialog().apply {
            arguments = Bundle().apply { putString(TEXT, text) }
        }
    }
}
