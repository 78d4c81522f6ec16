/*
 * Holds the main screen's root views, filled once. Its sub-bindings are shared: SignalChart and
 * TrafficChart read the two chart cards, ClickListener reads the tip card, and SimToggleTask and
 * ClickListener read the fields inside toggles.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * MainActivity's views, built from activity_main in onCreate.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final View btnMenu;
    public final ConnectInfoBinding connectInfoCard;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final SignalChartBinding signalChartOuter;
    public final TipCardBinding tipLayout;
    /**
     * Its fields are cast to the meter and the SIM buttons by ClickListener and SimToggleTask.
     */
    public final ViewTransformer toggles;
    public final UnitLabelBinding upDownChartOuter;

    public MainBinding(DrawerLayout root, View btnMenu, ConnectInfoBinding connectInfoCard, DrawerLayout drawerLayout,
            NavigationView navigationView, SignalChartBinding signalChartOuter, TipCardBinding tipLayout, ViewTransformer toggles,
            UnitLabelBinding upDownChartOuter) {
        this.root = root;
        this.btnMenu = btnMenu;
        this.connectInfoCard = connectInfoCard;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.signalChartOuter = signalChartOuter;
        this.tipLayout = tipLayout;
        this.toggles = toggles;
        this.upDownChartOuter = upDownChartOuter;
    }
}
