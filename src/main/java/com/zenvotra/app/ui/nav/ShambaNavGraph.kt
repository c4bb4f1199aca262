/*
 * Wires the app's Compose screens into one NavHost whose controller is shared by every
 * destination's callbacks. Home is the entry point and branches to project setup, bed setup or
 * settings. Bed setup starts a forward chain through flower search, layout and budget. Each step
 * pushes a new route carrying the id handed up by the current screen. Every back callback pops one
 * entry, so the back stack follows the order in which screens were opened.
 */
package com.zenvotra.app.ui.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zenvotra.app.ui.screens.bedsetup.BedSetupScreen
import com.zenvotra.app.ui.screens.budget.BudgetScreen
import com.zenvotra.app.ui.screens.flowersearch.FlowerSearchScreen
import com.zenvotra.app.ui.screens.home.HomeScreen
import com.zenvotra.app.ui.screens.layout.LayoutScreen
import com.zenvotra.app.ui.screens.projectsetup.ProjectSetupScreen
import com.zenvotra.app.ui.screens.settings.SettingsScreen

/**
 * Exposes the graph as a composable lambda, and rememberNavController keeps the same controller
 * across recompositions of it.
 */
object ShambaNavGraph {
    // Root navigation graph: one destination per typed route, starting at HomeRoute.
    internal val content: @Composable () -> Unit = {
      val navController: NavHostController = rememberNavController()
      NavHost(
        navController = navController,
        startDestination = HomeRoute
      ) {
        composable<HomeRoute> {
          HomeScreen(
            onAddProject = { id -> navController.navigate(ProjectSetupRoute(id)) },
            onAddBed = { id -> navController.navigate(BedSetupRoute(id)) },
            onOpenSettings = { navController.navigate(SettingsRoute) }
          )
        }

        // Both callbacks pop, so finishing or cancelling project setup returns to Home, the only
        // screen that pushes this route.
        composable<ProjectSetupRoute> {
          ProjectSetupScreen(
            onNavigateBack = { navController.popBackStack() },
            onDone = { navController.popBackStack() }
          )
        }

        composable<BedSetupRoute> {
          BedSetupScreen(
            onNavigateToFlowerSelection = { id -> navController.navigate(FlowerSearchRoute(id)) },
            onNavigateBack = { navController.popBackStack() }
          )
        }

        composable<FlowerSearchRoute> {
          FlowerSearchScreen(
            onNavigateToLayout = { id -> navController.navigate(LayoutRoute(id)) },
            onNavigateBack = { navController.popBackStack() }
          )
        }

        composable<LayoutRoute> {
          LayoutScreen(
            onNavigateToBudget = { id -> navController.navigate(BudgetRoute(id)) },
            onNavigateBack = { navController.popBackStack() }
          )
        }

        // Budget ends the chain, so popping returns to the layout screen that pushed it.
        composable<BudgetRoute> {
          BudgetScreen(onNavigateBack = { navController.popBackStack() })
        }

        composable<SettingsRoute> {
          SettingsScreen(onNavigateBack = { navController.popBackStack() })
        }
      }
    }

}
