/*
 * A builder collects the title, message and button listeners, then create() makes the dialog,
 * writes into its layout only the texts that were set, and wires both buttons. The dialog cannot
 * be cancelled by the back key or an outside touch, so its buttons are the only way out.
 * setMessage can still change the message after the dialog is built.
 */
package com.alvarex.sxly.ar.sxlyar.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.alvarex.sxly.ar.sxlyar.databinding.EffectCustomDialogLayoutBinding

/**
 * The app's dialog on effect_custom_dialog_layout: a title, a message, a cancel button and an
 * optional confirm button. Without a title or message set, the layout's own texts show.
 */
class EffectCommonDialog private constructor(context: Context) : Dialog(context) {

    /**
     * Inflated without a parent; the Builder reaches this binding directly to fill in the texts
     * and set the click handlers.
     */
    private val mBinding = EffectCustomDialogLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        setCancelable(false)
    }

    fun setMessage(message: String) {
        mBinding.effectDialogMsg.text = message
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var positiveText: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder =
            apply { negativeListener = listener }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener): Builder =
            apply { positiveText = text; positiveListener = listener }

        fun create(): EffectCommonDialog {
            val dialog = EffectCommonDialog(context)
            val binding = dialog.mBinding
            title?.let { binding.effectDialogTitle.text = it }
            message?.let { binding.effectDialogMsg.text = it }
            binding.effectDialogCancer.setOnClickListener {
                // With no negative listener the cancel button just dismisses. Once a listener is
                // set the elvis branch never runs, so that listener must dismiss the dialog itself
                // if it should close.
                negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) ?: dialog.dismiss()
            }
            // Without a positive listener the confirm button and effectDialogSplite are removed,
            // leaving cancel alone. positiveText is shown only when a listener exists.
            if (positiveListener == null) {
                binding.effectDialogOk.visibility = View.GONE
                binding.effectDialogSplite.visibility = View.GONE
            } else {
                binding.effectDialogOk.text = positiveText
                binding.effectDialogOk.setOnClickListener {
                    // The confirm button does not dismiss on its own; closing is left to the
                    // listener.
                    positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
            return dialog
        }
    }
}
