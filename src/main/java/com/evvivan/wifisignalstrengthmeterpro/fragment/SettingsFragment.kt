/*
 * Shows a settings screen with buttons that open store pages or share the app's store link, plus a
 * background picker. The chosen background drawable is kept in the default shared preferences.
 * onActivityCreated loads the preferences and applies the stored background, so it must run before
 * showBackgroundDialog, which reads them. The dialog works on selectedBackground: the adapter
 * marks the cell whose full drawable matches it, and tapping a cell overwrites it. The positive
 * button saves and applies that value, and the negative button restores the value read when the
 * dialog opened.
 */
package com.evvivan.wifisignalstrengthmeterpro.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.plus.PlusShare
import com.evvivan.wifisignalstrengthmeterpro.R
import com.evvivan.wifisignalstrengthmeterpro.ui.AutofitRecyclerView
import unnamed.BackgroundItem
import unnamed.BackgroundPrefs
import unnamed.GridSpacingDecoration

class SettingsFragment : Fragment() {
    /**
     * Assigned in onActivityCreated; reading it earlier throws because the property is lateinit.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * A drawable resource id, shared by the dialog buttons and the adapter's bind and click code.
     */
    private var selectedBackground: Int = R.drawable.bg_0


    companion object Factory {

        fun create(): SettingsFragment {
            return SettingsFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showBackgroundDialog(view: View) {
        val themedContext = view.context
        val alertDialog = AlertDialog.Builder(themedContext, R.style.MyAlertDialogStyle)
        // Inflated with no parent because the dialog view supplies its own container.
        val rootView = layoutInflater.inflate(R.layout.dialog_background_layout, null)
        alertDialog.setView(rootView)
        // Reloaded on each opening, so a choice left by a dialog closed without either button does
        // not carry over into the next grid.
        selectedBackground = preferences.getInt(BackgroundPrefs.key(), BackgroundPrefs.defaultBackground())
        // Restored when the dialog is cancelled
        val prescreeningBackground = selectedBackground
        val rv_background = rootView.findViewById<View>(R.id.rv_background) as AutofitRecyclerView
        val backgrounds = ArrayList<BackgroundItem>()
        // The adapter holds this copied list, not the list createBackgroundList returned.
        backgrounds.addAll(createBackgroundList())
        val adapter = BackgroundAdapter(backgrounds)
        rv_background.setHasFixedSize(true)
        rv_background.addItemDecoration(GridSpacingDecoration(context))
        rv_background.adapter = adapter
        alertDialog.setTitle(getString(R.string.pref_title_background))
        // apply() writes the preference in the background, so the layout is also updated directly.
        // If the fragment has no view, requireView throws, the exception is swallowed, and the
        // saved value still stands.
        alertDialog.setPositiveButton(R.string.set,
                DialogInterface.OnClickListener { di, i ->
                    try {
                        preferences
                                .edit()
                                .putInt(BackgroundPrefs.key(), getSelectedBackground())
                                .apply()
                        this@SettingsFragment.requireView().findViewById<LinearLayout>(R.id.parentSettingsLayout).setBackgroundResource(getSelectedBackground())

                    } catch (ex: Exception) {

                    }
                })
        // Only the field is restored; nothing was written to preferences, so the stored background
        // is unchanged.
        alertDialog.setNegativeButton(R.string.cancel,
                DialogInterface.OnClickListener { di, i ->
                    setSelectedBackground(prescreeningBackground)
                })
        val alert = alertDialog.create()
        alert.show()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        val activity = requireActivity()
        preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // The stored int is used directly as a drawable id, and the default from BackgroundPrefs
        // is used when the key is absent.
        val whatBackground = preferences.getInt(BackgroundPrefs.key(), BackgroundPrefs.defaultBackground())
        try {
            view.findViewById<LinearLayout>(R.id.parentSettingsLayout).setBackgroundResource(whatBackground)
        } catch (ex: Exception) {

        }
        try {
            val versionRef = view.findViewById<TextView>(R.id.tvVersion)
            versionRef.setText(getString(R.string.pref_version, "1.0"))
        } catch (ex: Exception) {

        }
        val tvBackgroundRef = view.findViewById<TextView>(R.id.tvBackground)
        tvBackgroundRef.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The clicked view supplies the themed context for the dialog builder.
                showBackgroundDialog(v!!)
            }
        })
        val btnRateRef = view.findViewById<Button>(R.id.btnRate)
        btnRateRef.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    // The market: scheme needs an installed app to handle it; without one,
                    // ActivityNotFoundException is caught and its message is shown as a toast.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (e: android.content.ActivityNotFoundException) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
        val btnOtherRef = view.findViewById<Button>(R.id.btnOther)
        btnOtherRef.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))
                    // This limits the intent to the store app's package; if that package cannot
                    // handle it, the exception is caught and its trace printed.
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        val btnPlusRef = view.findViewById<Button>(R.id.btnPlus)
        btnPlusRef.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val link = "http://play.google.com/store/apps/details?id=" + activity.packageName
                try {
                    // Launch Google+ share dialog
                    val shareIntent: Intent = PlusShare.Builder(activity)
                            .setType("text/plain")
                            .setText(resources.getString(R.string.app_name))
                            .setContentUrl(Uri.parse(link))
                            .getIntent()
                    startActivityForResult(shareIntent, 0)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
        val btnShareRef = view.findViewById<Button>(R.id.btnShare)
        btnShareRef.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val link = "http://play.google.com/store/apps/details?id=" + activity.packageName
                    // A plain-text send intent with no chooser, so the system resolves the
                    // handler; any failure is ignored.
                    val i = Intent()
                    i.action = Intent.ACTION_SEND
                    i.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    i.putExtra(Intent.EXTRA_TEXT, link)
                    i.type = "text/plain"
                    startActivity(i)
                } catch (ex: Exception) {

                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds 38 items by resource name. For i = 5, it looks up "bg_5_thumb" and "bg_5".
     * getIdentifier returns 0 for a name that does not exist. The range starts at 1, so the
     * default R.drawable.bg_0 matches no cell and none is marked until one is tapped.
     */
    private fun createBackgroundList(): List<BackgroundItem> {
        val result = ArrayList<BackgroundItem>()
        val activity = requireActivity()
        for (i in 1..38) {
            val idThumbnailImg = resources.getIdentifier("bg_" + i + "_thumb", "drawable", activity.packageName)
            val idFullImg = resources.getIdentifier("bg_" + i, "drawable", activity.packageName)
            result.add(BackgroundItem(idThumbnailImg, idFullImg))
        }
        return result
    }

    fun getSelectedBackground(): Int {
        return selectedBackground
    }

    fun setSelectedBackground(value: Int) {
        selectedBackground = value
    }

    /**
     * Binds each BackgroundItem to a grid cell and keeps the cell selection in step with
     * selectedBackground.
     */
    private inner class BackgroundAdapter(private val backgrounds: List<BackgroundItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return backgrounds.size
        }

        fun createHolder(parent: ViewGroup, viewType: Int): BackgroundHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_bg, parent, false)
            return BackgroundHolder(itemView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindHolder(holder as BackgroundHolder, position)
        }

        fun bindHolder(holder: BackgroundHolder, position: Int) {
            val background = backgrounds[position]
            // The full-image id, not the thumbnail, is compared, because selectedBackground holds
            // full-image ids.
            holder.frame.isSelected = background.background == getSelectedBackground()
            holder.image.setImageResource(background.thumbnail)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // The frame is marked at once for quick feedback. notifyDataSetChanged
                        // then rebinds every cell, which clears the mark from the cell chosen
                        // before, since its id no longer matches.
                        setSelectedBackground(background.background)
                        holder.frame.isSelected = true
                        notifyDataSetChanged()
                    } catch (ex: Exception) {

                    }
                }
            })
        }

        internal inner class BackgroundHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val context: Context = itemView.context
            val image: ImageView = itemView.findViewById<View>(R.id.item_image) as ImageView
            /**
             * The frame's selected state is what shows a cell as chosen.
             */
            val frame: FrameLayout = itemView.findViewById<View>(R.id.item_row_outter) as FrameLayout

        }

    }
}
