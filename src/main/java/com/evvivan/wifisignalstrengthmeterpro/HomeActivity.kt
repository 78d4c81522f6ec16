/*
 * Hosts two screens in one container, a signal screen and a settings screen, and swaps them when
 * the bottom navigation changes. onCreate makes the window full-screen and inflates the layout. On
 * first creation only, it places the signal screen, then wires the navigation listener and calls
 * AppSetup.init. The listener checks what fills R.id.content and replaces it only when a different
 * screen is picked. Each screen goes in under a fixed tag, which the companion exposes for
 * lookups.
 */
package com.evvivan.wifisignalstrengthmeterpro

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import android.view.WindowManager
import com.evvivan.wifisignalstrengthmeterpro.fragment.SettingsFragment
import com.evvivan.wifisignalstrengthmeterpro.fragment.SignalFragment
import unnamed.AppSetup

class HomeActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "HomeActivity"
        private val signalTag = "signalfragmenttag"
        private val settingsTag = "settingfragmenttag"

        fun getSignalTag(): String {
            return signalTag
        }

        fun getSettingsTag(): String {
            return settingsTag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Flag and mask are the same value, so only FULLSCREEN is turned on and no other window
        // flag changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_home)

        // The signal screen is the first content; its tag lets it be looked up by tag later.
        // Not on recreation: the fragment manager restores the shown screen, as the tab is restored.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            R.id.content,
            SignalFragment.newInstance(""),
            signalTag
        ).commit()

        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(navigationListener)

        AppSetup.init(this)
    }

    /**
     * Returning true makes the tapped item show as selected, and false leaves it as is. Tapping
     * the tab already shown creates nothing and returns false, so no extra transaction is
     * committed.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        var selectedFragment: Fragment? = null
        // The tag stays empty only when no fragment is chosen, so an empty tag is never committed.
        var tag = ""
        // Whatever fragment currently fills R.id.content.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content)

        when (item.itemId) {
            R.id.nav_signal -> {
                if (currentFragment !is SignalFragment) {
                    selectedFragment = SignalFragment()
                    tag = getSignalTag()
                }
            }
            R.id.nav_settings -> {
                if (currentFragment !is SettingsFragment) {
                    // For example, when the signal screen is shown and Settings is tapped, a new
                    // SettingsFragment replaces it under the settings tag.
                    selectedFragment = SettingsFragment.create()
                    tag = getSettingsTag()
                }
            }
        }

        if (selectedFragment == null) {
            false
        } else {
            // Attach fragment ra view
            supportFragmentManager.beginTransaction().replace(R.id.content, selectedFragment, tag).commit()
            true
        }
    }
}
