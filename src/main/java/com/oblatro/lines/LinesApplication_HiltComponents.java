/*
 * Declares the Dagger component tree that Hilt uses to inject the app, with one nested abstract
 * class for each Android lifetime. SingletonC is the root. Each level names its children through
 * builder modules in its modules attribute, running from the retained and service levels down
 * through activity and ViewModel to fragment and view levels. A builder module turns a child's
 * Builder into the matching Hilt builder interface. The parent hands that interface out through an
 * entry point, so Hilt's component managers can create a child when an Android class first asks to
 * be injected. The injector interfaces on each component decide which classes it can fill.
 */
package com.oblatro.lines;

import com.oblatro.lines.braintest.adhd.AdhdDaggerModule;
import com.oblatro.lines.braintest.adhd.AdhdTestQuestionnaireFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.adhd.AdhdTestQuestionnaireFragment_GeneratedInjector;
import com.oblatro.lines.braintest.adhd.AdhdTestReportFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.adhd.AdhdTestReportFragment_GeneratedInjector;
import com.oblatro.lines.braintest.big5.Big5DaggerModule;
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireFragment_GeneratedInjector;
import com.oblatro.lines.braintest.big5.Big5TestReportFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.big5.Big5TestReportFragment_GeneratedInjector;
import com.oblatro.lines.braintest.container.BrainTestAnswerProcessingFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.container.BrainTestAnswerProcessingFragment_GeneratedInjector;
import com.oblatro.lines.braintest.container.BrainTestDescriptionFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.container.BrainTestDescriptionFragment_GeneratedInjector;
import com.oblatro.lines.braintest.container.BrainTestFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.container.BrainTestFragment_GeneratedInjector;
import com.oblatro.lines.braintest.container.BrainTestQuestionnaireContainerFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.container.BrainTestQuestionnaireContainerFragment_GeneratedInjector;
import com.oblatro.lines.braintest.container.BrainTestReportContainerFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.container.BrainTestReportContainerFragment_GeneratedInjector;
import com.oblatro.lines.braintest.generaliq.GeneralIqDaggerModule;
import com.oblatro.lines.braintest.generaliq.GeneralIqTestQuestionnaireFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.generaliq.GeneralIqTestQuestionnaireFragment_GeneratedInjector;
import com.oblatro.lines.braintest.generaliq.GeneralIqTestReportFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.generaliq.GeneralIqTestReportFragment_GeneratedInjector;
import com.oblatro.lines.braintest.library.BrainTestHomeFragmentViewModel_HiltModules;
import com.oblatro.lines.braintest.library.BrainTestHomeFragment_GeneratedInjector;
import com.oblatro.lines.challenge.ChallengeFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.ChallengeFragment_GeneratedInjector;
import com.oblatro.lines.challenge.ChallengeHomeFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.ChallengeHomeFragment_GeneratedInjector;
import com.oblatro.lines.challenge.CloseChallengeDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.CloseChallengeDialogFragment_GeneratedInjector;
import com.oblatro.lines.challenge.GameResultFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.GameResultFragment_GeneratedInjector;
import com.oblatro.lines.challenge.GameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.GameplayFragment_GeneratedInjector;
import com.oblatro.lines.challenge.GameplayPauseDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.challenge.GameplayPauseDialogFragment_GeneratedInjector;
import com.oblatro.lines.dailyreward.DailyRewardDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.dailyreward.DailyRewardDialogFragment_GeneratedInjector;
import com.oblatro.lines.database.LocalDatabaseModule;
import com.oblatro.lines.dialogs.PurchaseErrorDialogFragment_GeneratedInjector;
import com.oblatro.lines.game.base.GameDescriptionFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.GameDescriptionFragment_GeneratedInjector;
import com.oblatro.lines.game.base.GameFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.GameFragment_GeneratedInjector;
import com.oblatro.lines.game.base.LevelSelectorFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.LevelSelectorFragment_GeneratedInjector;
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment_GeneratedInjector;
import com.oblatro.lines.game.base.PuzzleFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.PuzzleFragment_GeneratedInjector;
import com.oblatro.lines.game.base.PuzzleSelectorFragmentViewModel_HiltModules;
import com.oblatro.lines.game.base.PuzzleSelectorFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation.CalculationDaggerModule;
import com.oblatro.lines.game.calculation.CalculationGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation.CalculationGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.Calculation2DaggerModule;
import com.oblatro.lines.game.calculation2.Calculation2GameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.BasicEquationPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.DragAndDropFullEquationPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.DragAndDropSignEquationPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.GridEquivalentsToValuePuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.GridEquivalentsToValuePuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.GridPairsOfValuesPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.KeyboardThreeEquationsPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragmentViewModel_HiltModules;
import com.oblatro.lines.game.calculation2.variants.PickerEquationPuzzleVariantFragment_GeneratedInjector;
import com.oblatro.lines.game.chemicalsort.ChemicalSortDaggerModule;
import com.oblatro.lines.game.chemicalsort.ChemicalSortGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.chemicalsort.ChemicalSortGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.drawingcalculation.DrawingCalculationDaggerModule;
import com.oblatro.lines.game.drawingcalculation.DrawingCalculationGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.drawingcalculation.DrawingCalculationGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.drawingcalculation.engine.MlKitModule;
import com.oblatro.lines.game.equivalent.EquivalentDaggerModule;
import com.oblatro.lines.game.equivalent.EquivalentGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.equivalent.EquivalentGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.fakeface.FakeFaceDaggerModule;
import com.oblatro.lines.game.fakeface.FakeFaceGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.fakeface.FakeFaceGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.lines1.Lines1DaggerModule;
import com.oblatro.lines.game.lines1.Lines1GameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.lines1.Lines1GameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.lines2.Lines2DaggerModule;
import com.oblatro.lines.game.lines2.Lines2GameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.lines2.Lines2GameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.lines3.Lines3DaggerModule;
import com.oblatro.lines.game.lines3.Lines3GameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.lines3.Lines3GameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.mazeman.MazeManDaggerModule;
import com.oblatro.lines.game.mazeman.MazeManGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.mazeman.MazeManGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.memoryeclipse.MemoryEclipseDaggerModule;
import com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.memoryeclipse.MemoryEclipseGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.oddoneout.OddOneOutDaggerModule;
import com.oblatro.lines.game.oddoneout.OddOneOutGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.oddoneout.OddOneOutGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.onelinedots.OneLineDotsDaggerModule;
import com.oblatro.lines.game.onelinedots.OneLineDotsGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.onelinedots.OneLineDotsGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.paintpuzzle.PaintPuzzleDaggerModule;
import com.oblatro.lines.game.paintpuzzle.PaintPuzzleGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.paintpuzzle.PaintPuzzleGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.purchase.GamePurchaseDaggerModule;
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragment_GeneratedInjector;
import com.oblatro.lines.game.purchase.UnlockGameDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.game.purchase.UnlockGameDialogFragment_GeneratedInjector;
import com.oblatro.lines.game.rings.RingsDaggerModule;
import com.oblatro.lines.game.rings.RingsGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.rings.RingsGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.savedude.SaveDudeDaggerModule;
import com.oblatro.lines.game.savedude.SaveDudeGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.savedude.SaveDudeGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.sequence.SequenceDaggerModule;
import com.oblatro.lines.game.sequence.SequenceGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.sequence.SequenceGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.spacecleaner.SpaceCleanerDaggerModule;
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.spacecleaner.SpaceCleanerGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.trueorder.TrueOrderDaggerModule;
import com.oblatro.lines.game.trueorder.TrueOrderGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.trueorder.TrueOrderGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.wordcircle.WordCircleDaggerModule;
import com.oblatro.lines.game.wordcircle.WordCircleGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.wordcircle.WordCircleGameplayFragment_GeneratedInjector;
import com.oblatro.lines.game.wordfield.WordFieldDaggerModule;
import com.oblatro.lines.game.wordfield.WordFieldGameplayFragmentViewModel_HiltModules;
import com.oblatro.lines.game.wordfield.WordFieldGameplayFragment_GeneratedInjector;
import com.oblatro.lines.gamediscount.GameDiscountDaggerModule;
import com.oblatro.lines.gamediscount.GameDiscountDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.gamediscount.GameDiscountDialogFragment_GeneratedInjector;
import com.oblatro.lines.gamesuggestion.GameSuggestionDaggerModule;
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.gamesuggestion.GameSuggestionDialogFragment_GeneratedInjector;
import com.oblatro.lines.home.ComingSoonFragmentViewModel_HiltModules;
import com.oblatro.lines.home.ComingSoonFragment_GeneratedInjector;
import com.oblatro.lines.home.HomeFragmentViewModel_HiltModules;
import com.oblatro.lines.home.HomeFragment_GeneratedInjector;
import com.oblatro.lines.home.LibraryFragmentViewModel_HiltModules;
import com.oblatro.lines.home.LibraryFragment_GeneratedInjector;
import com.oblatro.lines.home.ProfileFragmentViewModel_HiltModules;
import com.oblatro.lines.home.ProfileFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.StaticOnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.ClassicLinesOnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.testconsole.TestConsoleFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.StaticOnboardingFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.ClassicLinesOnboardingFragment_GeneratedInjector;
import com.oblatro.lines.testconsole.TestConsoleFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Slide1Fragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Slide2Fragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Slide3Fragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Slide4Fragment_GeneratedInjector;
import com.oblatro.lines.onboarding.clever1.Slide5Fragment_GeneratedInjector;
import com.oblatro.lines.onboarding.OnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.OnboardingFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.OnboardingIntroFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.OnboardingIntroFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.AgeQuestionFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.AgeQuestionFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.GenderQuestionFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.GenderQuestionFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.ImprovementAreasQuestionFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.ImprovementAreasQuestionFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.IntroFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.IntroFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.PrimaryGoalQuestionFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.PrimaryGoalQuestionFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.QuestionnaireFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.QuestionnaireFragment_GeneratedInjector;
import com.oblatro.lines.onboarding.questionnaire.QuestionnaireOnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.onboarding.questionnaire.QuestionnaireOnboardingFragment_GeneratedInjector;
import com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragmentViewModel_HiltModules;
import com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragment_GeneratedInjector;
import com.oblatro.lines.paywall.variant2usplist2products.PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules;
import com.oblatro.lines.paywall.variant2usplist2products.PaywallVariant2UspList2ProductsFragment_GeneratedInjector;
import com.oblatro.lines.paywall.variant3trialinstructionv1.PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules;
import com.oblatro.lines.paywall.variant3trialinstructionv1.PaywallVariant3TrialInstructionV1Fragment_GeneratedInjector;
import com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules;
import com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1Fragment_GeneratedInjector;
import com.oblatro.lines.purchase.CoinShopDialogFragmentViewModel_HiltModules;
import com.oblatro.lines.purchase.CoinShopDialogFragment_GeneratedInjector;
import com.oblatro.lines.purchase.CoinShopFragmentViewModel_HiltModules;
import com.oblatro.lines.purchase.CoinShopFragment_GeneratedInjector;
import com.oblatro.lines.webtoweb.iqtestreport.WebIqTestReportFragmentViewModel_HiltModules;
import com.oblatro.lines.webtoweb.iqtestreport.WebIqTestReportFragment_GeneratedInjector;
import com.oblatro.lines.webtoweb.login.WebLoginFormFragmentViewModel_HiltModules;
import com.oblatro.lines.webtoweb.login.WebLoginFormFragment_GeneratedInjector;
import com.oblatro.lines.webtoweb.login.WebLoginFragmentViewModel_HiltModules;
import com.oblatro.lines.webtoweb.login.WebLoginFragment_GeneratedInjector;
import com.oblatro.lines.webtoweb.login.WebLoginOutcomeFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Works only as a namespace. Every component and module is a static nested member, so Dagger can
 * read their annotations and they can refer to one another without an outer instance, as when
 * FragmentC names ViewWithFragmentCBuilderModule. The class literals in the modules and
 * subcomponents attributes are the only links between levels. Renaming or moving a nested type
 * therefore means updating every attribute that names it. Hilt's component managers never use
 * these names; they reach each level only through the Hilt interfaces the nested types implement.
 */
public final class LinesApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated. Every use goes through the nested
   * abstract types, and Dagger supplies their concrete implementations.
   */
  private LinesApplication_HiltComponents() {}

  @Component(
      modules = {
          AdhdDaggerModule.class,
          ApplicationContextModule.class,
          ApplicationDaggerModule.class,
          Big5DaggerModule.class,
          Calculation2DaggerModule.class,
          CalculationDaggerModule.class,
          ChemicalSortDaggerModule.class,
          DrawingCalculationDaggerModule.class,
          com.oblatro.lines.di.DemoModule.class,
          com.oblatro.lines.equivalent.database.EquivalentDatabaseModule.class,
          com.oblatro.lines.calculation.database.CalculationDatabaseModule.class,
          com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabaseModule.class,
          com.oblatro.lines.savedude.database.SaveDudeDatabaseModule.class,
          EquivalentDaggerModule.class,
          FakeFaceDaggerModule.class,
          GameDiscountDaggerModule.class,
          GamePurchaseDaggerModule.class,
          GameSuggestionDaggerModule.class,
          GeneralIqDaggerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          Lines1DaggerModule.class,
          Lines2DaggerModule.class,
          Lines3DaggerModule.class,
          LinesApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          LinesApplication_HiltComponents.ServiceCBuilderModule.class,
          LocalDatabaseModule.class,
          MazeManDaggerModule.class,
          MemoryEclipseDaggerModule.class,
          MlKitModule.class,
          OddOneOutDaggerModule.class,
          OneLineDotsDaggerModule.class,
          PaintPuzzleDaggerModule.class,
          RingsDaggerModule.class,
          SaveDudeDaggerModule.class,
          SequenceDaggerModule.class,
          SpaceCleanerDaggerModule.class,
          TrueOrderDaggerModule.class,
          WordCircleDaggerModule.class,
          WordFieldDaggerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LinesApplication_GeneratedInjector,
      NotificationBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits below SingletonC and lives as long as one activity's retained scope, so it survives
   * configuration changes. Each KeyModule here pairs with the BindsModule of the same name in
   * ViewModelC. A ViewModel needs both: the key tells the factory that the class is injectable,
   * and the binding supplies the instance. Adding or removing only one of them leaves that
   * ViewModel unresolvable. Two ViewModels share the simple names GameResultFragmentViewModel and
   * GameplayFragmentViewModel. The challenge package versions come in through imports, so the
   * onboarding versions must stay fully qualified to avoid a name clash. Module names with no
   * import, such as MainActivityViewModel_HiltModules, resolve to com.oblatro.lines itself.
   */
  @Subcomponent(
      modules = {
          AdhdTestQuestionnaireFragmentViewModel_HiltModules.KeyModule.class,
          AdhdTestReportFragmentViewModel_HiltModules.KeyModule.class,
          AgeQuestionFragmentViewModel_HiltModules.KeyModule.class,
          BasicEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          Big5TestQuestionnaireFragmentViewModel_HiltModules.KeyModule.class,
          Big5TestReportFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestAnswerProcessingFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestDescriptionFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestHomeFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestQuestionnaireContainerFragmentViewModel_HiltModules.KeyModule.class,
          BrainTestReportContainerFragmentViewModel_HiltModules.KeyModule.class,
          CalculationGameplayFragmentViewModel_HiltModules.KeyModule.class,
          CancelSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.webtoweb.manage.CancelSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.class,
          ChallengeFragmentViewModel_HiltModules.KeyModule.class,
          ChallengeHomeFragmentViewModel_HiltModules.KeyModule.class,
          ChemicalSortGameplayFragmentViewModel_HiltModules.KeyModule.class,
          CloseChallengeDialogFragmentViewModel_HiltModules.KeyModule.class,
          CoinShopDialogFragmentViewModel_HiltModules.KeyModule.class,
          CoinShopFragmentViewModel_HiltModules.KeyModule.class,
          CoinsAddedFeedbackDialogFragmentViewModel_HiltModules.KeyModule.class,
          ComingSoonFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.calculation.CalculationFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.calculation.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.calculation.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.calculation.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.ClassicLinesFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.classic.tutorial.TutorialFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.demo.DemoPuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.drawingcalculation.DrawingCalculationFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.equivalent.EquivalentFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.equivalent.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.equivalent.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.equivalent.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.Lines2FragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines2.tutorial.TutorialFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.Lines3FragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.lines3.tutorial.TutorialFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.memory_eclipse.MemoryEclipseFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.savedude.SaveDudeFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.savedude.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.savedude.puzzle.GameFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.savedude.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.sequence.SequenceFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.sequence.levelselector.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.sequence.puzzle.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.sequence.tutorial.HowToPlayFragmentViewModel_HiltModules.KeyModule.class,
          Clever1OnboardingFragmentViewModel_HiltModules.KeyModule.class,
          StaticOnboardingFragmentViewModel_HiltModules.KeyModule.class,
          ClassicLinesOnboardingFragmentViewModel_HiltModules.KeyModule.class,
          TestConsoleFragmentViewModel_HiltModules.KeyModule.class,
          DailyRewardDialogFragmentViewModel_HiltModules.KeyModule.class,
          DevConsoleFragmentViewModel_HiltModules.KeyModule.class,
          DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          DrawingCalculationGameplayFragmentViewModel_HiltModules.KeyModule.class,
          EquivalentGameplayFragmentViewModel_HiltModules.KeyModule.class,
          FakeFaceGameplayFragmentViewModel_HiltModules.KeyModule.class,
          GameDescriptionFragmentViewModel_HiltModules.KeyModule.class,
          GameDiscountDialogFragmentViewModel_HiltModules.KeyModule.class,
          GameFragmentViewModel_HiltModules.KeyModule.class,
          GameResultFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.onboarding.GameResultFragmentViewModel_HiltModules.KeyModule.class,
          GameSuggestionDialogFragmentViewModel_HiltModules.KeyModule.class,
          GameplayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.onboarding.GameplayFragmentViewModel_HiltModules.KeyModule.class,
          GameplayPauseDialogFragmentViewModel_HiltModules.KeyModule.class,
          GenderQuestionFragmentViewModel_HiltModules.KeyModule.class,
          GeneralIqTestQuestionnaireFragmentViewModel_HiltModules.KeyModule.class,
          GeneralIqTestReportFragmentViewModel_HiltModules.KeyModule.class,
          GridEquivalentsToValuePuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          ImprovementAreasQuestionFragmentViewModel_HiltModules.KeyModule.class,
          IntroFragmentViewModel_HiltModules.KeyModule.class,
          KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          LibraryFragmentViewModel_HiltModules.KeyModule.class,
          Lines1GameplayFragmentViewModel_HiltModules.KeyModule.class,
          Lines2GameplayFragmentViewModel_HiltModules.KeyModule.class,
          Lines3GameplayFragmentViewModel_HiltModules.KeyModule.class,
          LinesApplication_HiltComponents.ActivityCBuilderModule.class,
          LinesApplication_HiltComponents.ViewModelCBuilderModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ManageSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.webtoweb.manage.ManageSubscriptionDialogFragmentViewModel_HiltModules.KeyModule.class,
          MazeManGameplayFragmentViewModel_HiltModules.KeyModule.class,
          MemoryEclipseGameplayFragmentViewModel_HiltModules.KeyModule.class,
          OddOneOutGameplayFragmentViewModel_HiltModules.KeyModule.class,
          OnboardingFragmentViewModel_HiltModules.KeyModule.class,
          OnboardingIntroFragmentViewModel_HiltModules.KeyModule.class,
          OneLineDotsGameplayFragmentViewModel_HiltModules.KeyModule.class,
          PaintPuzzleGameplayFragmentViewModel_HiltModules.KeyModule.class,
          PaywallVariant1OnboardingFragmentViewModel_HiltModules.KeyModule.class,
          PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules.KeyModule.class,
          PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules.KeyModule.class,
          PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules.KeyModule.class,
          PickerEquationPuzzleVariantFragmentViewModel_HiltModules.KeyModule.class,
          PrimaryGoalQuestionFragmentViewModel_HiltModules.KeyModule.class,
          ProfileFragmentViewModel_HiltModules.KeyModule.class,
          PurchaseGameDialogFragmentViewModel_HiltModules.KeyModule.class,
          PuzzleFeedbackDialogFragmentViewModel_HiltModules.KeyModule.class,
          PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          PuzzleSelectorFragmentViewModel_HiltModules.KeyModule.class,
          QuestionnaireFragmentViewModel_HiltModules.KeyModule.class,
          QuestionnaireOnboardingFragmentViewModel_HiltModules.KeyModule.class,
          RateAppDialogFragmentViewModel_HiltModules.KeyModule.class,
          RingsGameplayFragmentViewModel_HiltModules.KeyModule.class,
          SaveDudeGameplayFragmentViewModel_HiltModules.KeyModule.class,
          SequenceGameplayFragmentViewModel_HiltModules.KeyModule.class,
          SettingsFragmentViewModel_HiltModules.KeyModule.class,
          SpaceCleanerGameplayFragmentViewModel_HiltModules.KeyModule.class,
          SplashFragmentViewModel_HiltModules.KeyModule.class,
          TrueOrderGameplayFragmentViewModel_HiltModules.KeyModule.class,
          UnlockGameDialogFragmentViewModel_HiltModules.KeyModule.class,
          WebIqTestReportFragmentViewModel_HiltModules.KeyModule.class,
          WebLoginFormFragmentViewModel_HiltModules.KeyModule.class,
          WebLoginFragmentViewModel_HiltModules.KeyModule.class,
          WebPageViewerFragmentViewModel_HiltModules.KeyModule.class,
          WordCircleGameplayFragmentViewModel_HiltModules.KeyModule.class,
          WordFieldGameplayFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamecontainer.GameContainerFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamecontainer.LevelSelectorFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamecontainer.PuzzleFragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamelibrary.variant1.GameLibraryVariant1FragmentViewModel_HiltModules.KeyModule.class,
          com.oblatro.lines.gamelibrary.variant2.GameLibraryVariant2FragmentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; the ones Hilt calls come from
    // ActivityRetainedComponentBuilder. Dagger implements this builder inside SingletonC because
    // SingletonC installs ActivityRetainedCBuilderModule, and the root hands it out through
    // ActivityRetainedComponentBuilderEntryPoint. Each build produces a separate ActivityRetainedC
    // with its own @ActivityRetainedScoped instances. The enclosing component installs
    // ActivityCBuilderModule and ViewModelCBuilderModule, so ActivityC and ViewModelC both hang
    // below it and inherit its ViewModel keys. Its lifecycle entry point, backed by
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule, lets Hilt reach the retained
    // lifecycle kept at this level.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, built by Hilt once per activity instance. It is rebuilt after a
   * configuration change while its retained parent lives on. Of all the activity injectors, it
   * implements only MainActivity_GeneratedInjector, resolved from this file's own package, so
   * MainActivity is the one activity this tree can inject.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint and
   * DefaultViewModelFactories.ActivityEntryPoint read the inherited ViewModel keys and the
   * ViewModelC builder, which lets Hilt wrap the activity's default ViewModel factory.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children, and their
   * builders leave through the two builder entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          LinesApplication_HiltComponents.FragmentCBuilderModule.class,
          LinesApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Takes the activity through the seed method of ActivityComponentBuilder before build. That
    // turns the instance into a binding for everything in ActivityC and below, including what
    // HiltWrapper_ActivityModule derives from it. Dagger implements this builder inside
    // ActivityRetainedC, where ActivityCBuilderModule is installed. Hilt's
    // ActivityComponentManager fetches it through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint the first time the activity asks for injection, then
    // keeps the built component for that activity. Calling build without the seed fails at
    // runtime, because Dagger checks required builder inputs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not of ActivityC. A ViewModel can therefore use singleton and
   * retained bindings but never an activity, fragment or view instance, so it cannot hold a stale
   * activity after rotation. Hilt builds a fresh ViewModelC for each ViewModel it creates, seeded
   * with that ViewModel's SavedStateHandle. Tracing ProfileFragmentViewModel: the retained key set
   * marks it as a Hilt ViewModel. The factory then builds this component, looks the class up in
   * the map that the BindsModules fill and ViewModelFactoriesEntryPoint exposes, and calls that
   * provider. A class absent from the keys is left to the default factory.
   */
  @Subcomponent(
      modules = {
          AdhdTestQuestionnaireFragmentViewModel_HiltModules.BindsModule.class,
          AdhdTestReportFragmentViewModel_HiltModules.BindsModule.class,
          AgeQuestionFragmentViewModel_HiltModules.BindsModule.class,
          BasicEquationPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          Big5TestQuestionnaireFragmentViewModel_HiltModules.BindsModule.class,
          Big5TestReportFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestAnswerProcessingFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestDescriptionFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestHomeFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestQuestionnaireContainerFragmentViewModel_HiltModules.BindsModule.class,
          BrainTestReportContainerFragmentViewModel_HiltModules.BindsModule.class,
          CalculationGameplayFragmentViewModel_HiltModules.BindsModule.class,
          CancelSubscriptionDialogFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.webtoweb.manage.CancelSubscriptionDialogFragmentViewModel_HiltModules.BindsModule.class,
          ChallengeFragmentViewModel_HiltModules.BindsModule.class,
          ChallengeHomeFragmentViewModel_HiltModules.BindsModule.class,
          ChemicalSortGameplayFragmentViewModel_HiltModules.BindsModule.class,
          CloseChallengeDialogFragmentViewModel_HiltModules.BindsModule.class,
          CoinShopDialogFragmentViewModel_HiltModules.BindsModule.class,
          CoinShopFragmentViewModel_HiltModules.BindsModule.class,
          CoinsAddedFeedbackDialogFragmentViewModel_HiltModules.BindsModule.class,
          ComingSoonFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.calculation.CalculationFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.calculation.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.calculation.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.calculation.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.ClassicLinesFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.classic.tutorial.TutorialFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.demo.DemoPuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.drawingcalculation.DrawingCalculationFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.equivalent.EquivalentFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.equivalent.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.equivalent.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.equivalent.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.Lines2FragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines2.tutorial.TutorialFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.Lines3FragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.lines3.tutorial.TutorialFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.memory_eclipse.MemoryEclipseFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.savedude.SaveDudeFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.savedude.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.savedude.puzzle.GameFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.savedude.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.sequence.SequenceFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.sequence.levelselector.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.sequence.puzzle.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.sequence.tutorial.HowToPlayFragmentViewModel_HiltModules.BindsModule.class,
          Clever1OnboardingFragmentViewModel_HiltModules.BindsModule.class,
          StaticOnboardingFragmentViewModel_HiltModules.BindsModule.class,
          ClassicLinesOnboardingFragmentViewModel_HiltModules.BindsModule.class,
          TestConsoleFragmentViewModel_HiltModules.BindsModule.class,
          DailyRewardDialogFragmentViewModel_HiltModules.BindsModule.class,
          DevConsoleFragmentViewModel_HiltModules.BindsModule.class,
          DragAndDropFullEquationPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          DragAndDropSignEquationPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          DrawingCalculationGameplayFragmentViewModel_HiltModules.BindsModule.class,
          EquivalentGameplayFragmentViewModel_HiltModules.BindsModule.class,
          FakeFaceGameplayFragmentViewModel_HiltModules.BindsModule.class,
          GameDescriptionFragmentViewModel_HiltModules.BindsModule.class,
          GameDiscountDialogFragmentViewModel_HiltModules.BindsModule.class,
          GameFragmentViewModel_HiltModules.BindsModule.class,
          GameResultFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.onboarding.GameResultFragmentViewModel_HiltModules.BindsModule.class,
          GameSuggestionDialogFragmentViewModel_HiltModules.BindsModule.class,
          GameplayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.onboarding.GameplayFragmentViewModel_HiltModules.BindsModule.class,
          GameplayPauseDialogFragmentViewModel_HiltModules.BindsModule.class,
          GenderQuestionFragmentViewModel_HiltModules.BindsModule.class,
          GeneralIqTestQuestionnaireFragmentViewModel_HiltModules.BindsModule.class,
          GeneralIqTestReportFragmentViewModel_HiltModules.BindsModule.class,
          GridEquivalentsToValuePuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          GridPairsOfValuesPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          ImprovementAreasQuestionFragmentViewModel_HiltModules.BindsModule.class,
          IntroFragmentViewModel_HiltModules.BindsModule.class,
          KeyboardThreeEquationsPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          LibraryFragmentViewModel_HiltModules.BindsModule.class,
          Lines1GameplayFragmentViewModel_HiltModules.BindsModule.class,
          Lines2GameplayFragmentViewModel_HiltModules.BindsModule.class,
          Lines3GameplayFragmentViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          ManageSubscriptionDialogFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.webtoweb.manage.ManageSubscriptionDialogFragmentViewModel_HiltModules.BindsModule.class,
          MazeManGameplayFragmentViewModel_HiltModules.BindsModule.class,
          MemoryEclipseGameplayFragmentViewModel_HiltModules.BindsModule.class,
          OddOneOutGameplayFragmentViewModel_HiltModules.BindsModule.class,
          OnboardingFragmentViewModel_HiltModules.BindsModule.class,
          OnboardingIntroFragmentViewModel_HiltModules.BindsModule.class,
          OneLineDotsGameplayFragmentViewModel_HiltModules.BindsModule.class,
          PaintPuzzleGameplayFragmentViewModel_HiltModules.BindsModule.class,
          PaywallVariant1OnboardingFragmentViewModel_HiltModules.BindsModule.class,
          PaywallVariant2UspList2ProductsFragmentViewModel_HiltModules.BindsModule.class,
          PaywallVariant3TrialInstructionV1FragmentViewModel_HiltModules.BindsModule.class,
          PaywallVariant4TestResult2ProductV1FragmentViewModel_HiltModules.BindsModule.class,
          PickerEquationPuzzleVariantFragmentViewModel_HiltModules.BindsModule.class,
          PrimaryGoalQuestionFragmentViewModel_HiltModules.BindsModule.class,
          ProfileFragmentViewModel_HiltModules.BindsModule.class,
          PurchaseGameDialogFragmentViewModel_HiltModules.BindsModule.class,
          PuzzleFeedbackDialogFragmentViewModel_HiltModules.BindsModule.class,
          PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          PuzzleSelectorFragmentViewModel_HiltModules.BindsModule.class,
          QuestionnaireFragmentViewModel_HiltModules.BindsModule.class,
          QuestionnaireOnboardingFragmentViewModel_HiltModules.BindsModule.class,
          RateAppDialogFragmentViewModel_HiltModules.BindsModule.class,
          RingsGameplayFragmentViewModel_HiltModules.BindsModule.class,
          SaveDudeGameplayFragmentViewModel_HiltModules.BindsModule.class,
          SequenceGameplayFragmentViewModel_HiltModules.BindsModule.class,
          SettingsFragmentViewModel_HiltModules.BindsModule.class,
          SpaceCleanerGameplayFragmentViewModel_HiltModules.BindsModule.class,
          SplashFragmentViewModel_HiltModules.BindsModule.class,
          TrueOrderGameplayFragmentViewModel_HiltModules.BindsModule.class,
          UnlockGameDialogFragmentViewModel_HiltModules.BindsModule.class,
          WebIqTestReportFragmentViewModel_HiltModules.BindsModule.class,
          WebLoginFormFragmentViewModel_HiltModules.BindsModule.class,
          WebLoginFragmentViewModel_HiltModules.BindsModule.class,
          WebPageViewerFragmentViewModel_HiltModules.BindsModule.class,
          WordCircleGameplayFragmentViewModel_HiltModules.BindsModule.class,
          WordFieldGameplayFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamecontainer.GameContainerFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamecontainer.LevelSelectorFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamecontainer.PuzzleFragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamelibrary.variant1.GameLibraryVariant1FragmentViewModel_HiltModules.BindsModule.class,
          com.oblatro.lines.gamelibrary.variant2.GameLibraryVariant2FragmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Its seed methods, including the SavedStateHandle, come from ViewModelComponentBuilder.
    // Dagger implements this builder inside ActivityRetainedC, where ViewModelCBuilderModule is
    // installed. ActivityC and FragmentC inherit that binding, which is how Hilt's factory reaches
    // it from either host. Every build yields an independent ViewModelC. Two ViewModels on one
    // screen therefore never share an instance created inside this component, even for the same
    // binding, though singleton and retained instances from ancestors are still shared.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views whose context is the activity, built with the view as its seed.
   * It lists no modules and implements no injector interface, so it adds nothing beyond the view
   * binding itself. Every other dependency such a view receives comes from ActivityC and its
   * ancestors. To make a view class injectable at this level, its injector interface must be added
   * to this class, because Hilt casts the built component to that interface before filling the
   * view's fields.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Gets the view seed and build from ViewComponentBuilder. Dagger implements this builder
     * inside ActivityC because ActivityC installs ViewCBuilderModule. Hilt's ViewComponentManager
     * fetches it through ActivityC's ViewComponentBuilderEntryPoint, so the hosting activity's
     * component must exist before any of its views can be given one.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, built once per fragment with the fragment as its seed, and parent of
   * ViewWithFragmentC. Each injector interface declares the method that fills one fragment class's
   * fields, and Hilt casts this component to it, so a fragment left off the list fails at that
   * cast. Simple names without an import resolve to this file's own package, and same-named
   * fragments elsewhere are written fully qualified. This list is independent of the ViewModel
   * lists: Slide1Fragment to Slide5Fragment, PurchaseErrorDialogFragment and
   * WebLoginOutcomeFragment have injectors but no ViewModel modules. FragmentEntryPoint wraps each
   * fragment's ViewModel factory with the inherited keys.
   */
  @Subcomponent(
      modules = LinesApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CancelSubscriptionDialogFragment_GeneratedInjector,
      CancelSubscriptionFailureDialogFragment_GeneratedInjector,
      CancelSubscriptionSuccessDialogFragment_GeneratedInjector,
      CoinsAddedFeedbackDialogFragment_GeneratedInjector,
      DevConsoleFragment_GeneratedInjector,
      ManageSubscriptionDialogFragment_GeneratedInjector,
      PreloaderDialogFragment_GeneratedInjector,
      ProgressDialogFragment_GeneratedInjector,
      RateAppDialogFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      WebPageViewerFragment_GeneratedInjector,
      ChallengeFragment_GeneratedInjector,
      ChallengeHomeFragment_GeneratedInjector,
      CloseChallengeDialogFragment_GeneratedInjector,
      GameResultFragment_GeneratedInjector,
      GameplayFragment_GeneratedInjector,
      GameplayPauseDialogFragment_GeneratedInjector,
      DailyRewardDialogFragment_GeneratedInjector,
      GameDescriptionFragment_GeneratedInjector,
      GameFragment_GeneratedInjector,
      LevelSelectorFragment_GeneratedInjector,
      PuzzleFeedbackDialogFragment_GeneratedInjector,
      PuzzleFragment_GeneratedInjector,
      PuzzleSelectorFragment_GeneratedInjector,
      CalculationGameplayFragment_GeneratedInjector,
      DrawingCalculationGameplayFragment_GeneratedInjector,
      EquivalentGameplayFragment_GeneratedInjector,
      FakeFaceGameplayFragment_GeneratedInjector,
      Lines1GameplayFragment_GeneratedInjector,
      Lines2GameplayFragment_GeneratedInjector,
      Lines3GameplayFragment_GeneratedInjector,
      MazeManGameplayFragment_GeneratedInjector,
      MemoryEclipseGameplayFragment_GeneratedInjector,
      OddOneOutGameplayFragment_GeneratedInjector,
      OneLineDotsGameplayFragment_GeneratedInjector,
      PaintPuzzleGameplayFragment_GeneratedInjector,
      PurchaseGameDialogFragment_GeneratedInjector,
      UnlockGameDialogFragment_GeneratedInjector,
      RingsGameplayFragment_GeneratedInjector,
      SaveDudeGameplayFragment_GeneratedInjector,
      SequenceGameplayFragment_GeneratedInjector,
      TrueOrderGameplayFragment_GeneratedInjector,
      GameDiscountDialogFragment_GeneratedInjector,
      GameSuggestionDialogFragment_GeneratedInjector,
      ComingSoonFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      com.oblatro.lines.onboarding.GameResultFragment_GeneratedInjector,
      com.oblatro.lines.onboarding.GameplayFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      OnboardingIntroFragment_GeneratedInjector,
      CoinShopDialogFragment_GeneratedInjector,
      CoinShopFragment_GeneratedInjector,
      PurchaseErrorDialogFragment_GeneratedInjector,
      AdhdTestQuestionnaireFragment_GeneratedInjector,
      AdhdTestReportFragment_GeneratedInjector,
      GeneralIqTestQuestionnaireFragment_GeneratedInjector,
      GeneralIqTestReportFragment_GeneratedInjector,
      BrainTestHomeFragment_GeneratedInjector,
      BrainTestAnswerProcessingFragment_GeneratedInjector,
      BrainTestDescriptionFragment_GeneratedInjector,
      BrainTestFragment_GeneratedInjector,
      BrainTestQuestionnaireContainerFragment_GeneratedInjector,
      BrainTestReportContainerFragment_GeneratedInjector,
      Big5TestQuestionnaireFragment_GeneratedInjector,
      Big5TestReportFragment_GeneratedInjector,
      PaywallVariant3TrialInstructionV1Fragment_GeneratedInjector,
      PaywallVariant1OnboardingFragment_GeneratedInjector,
      PaywallVariant2UspList2ProductsFragment_GeneratedInjector,
      PaywallVariant4TestResult2ProductV1Fragment_GeneratedInjector,
      com.oblatro.lines.webtoweb.manage.CancelSubscriptionDialogFragment_GeneratedInjector,
      com.oblatro.lines.webtoweb.manage.ManageSubscriptionDialogFragment_GeneratedInjector,
      WebLoginFormFragment_GeneratedInjector,
      WebLoginFragment_GeneratedInjector,
      WebLoginOutcomeFragment_GeneratedInjector,
      WebIqTestReportFragment_GeneratedInjector,
      AgeQuestionFragment_GeneratedInjector,
      GenderQuestionFragment_GeneratedInjector,
      ImprovementAreasQuestionFragment_GeneratedInjector,
      IntroFragment_GeneratedInjector,
      PrimaryGoalQuestionFragment_GeneratedInjector,
      QuestionnaireFragment_GeneratedInjector,
      QuestionnaireOnboardingFragment_GeneratedInjector,
      Calculation2GameplayFragment_GeneratedInjector,
      BasicEquationPuzzleVariantFragment_GeneratedInjector,
      DragAndDropFullEquationPuzzleVariantFragment_GeneratedInjector,
      DragAndDropSignEquationPuzzleVariantFragment_GeneratedInjector,
      GridEquivalentsToValuePuzzleVariantFragment_GeneratedInjector,
      GridPairsOfValuesPuzzleVariantFragment_GeneratedInjector,
      KeyboardThreeEquationsPuzzleVariantFragment_GeneratedInjector,
      PickerEquationPuzzleVariantFragment_GeneratedInjector,
      ChemicalSortGameplayFragment_GeneratedInjector,
      SpaceCleanerGameplayFragment_GeneratedInjector,
      WordCircleGameplayFragment_GeneratedInjector,
      WordFieldGameplayFragment_GeneratedInjector,
      com.oblatro.lines.gamecontainer.GameContainerFragment_GeneratedInjector,
      com.oblatro.lines.gamecontainer.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.gamecontainer.PremiumLevelUnlockDialogFragment_GeneratedInjector,
      com.oblatro.lines.gamecontainer.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.gamelibrary.variant1.GameLibraryVariant1Fragment_GeneratedInjector,
      com.oblatro.lines.gamelibrary.variant2.GameLibraryVariant2Fragment_GeneratedInjector,
      Clever1OnboardingFragment_GeneratedInjector,
      StaticOnboardingFragment_GeneratedInjector,
      ClassicLinesOnboardingFragment_GeneratedInjector,
      TestConsoleFragment_GeneratedInjector,
      Slide1Fragment_GeneratedInjector,
      Slide2Fragment_GeneratedInjector,
      Slide3Fragment_GeneratedInjector,
      Slide4Fragment_GeneratedInjector,
      Slide5Fragment_GeneratedInjector,
      com.oblatro.lines.calculation.CalculationFragment_GeneratedInjector,
      com.oblatro.lines.calculation.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.calculation.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.calculation.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.calculation.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.classic.ClassicLinesFragment_GeneratedInjector,
      com.oblatro.lines.classic.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragment_GeneratedInjector,
      com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.classic.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.classic.tutorial.TutorialFragment_GeneratedInjector,
      com.oblatro.lines.demo.DemoPuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.drawingcalculation.DrawingCalculationFragment_GeneratedInjector,
      com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.drawingcalculation.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.equivalent.EquivalentFragment_GeneratedInjector,
      com.oblatro.lines.equivalent.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.equivalent.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.equivalent.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.lines2.Lines2Fragment_GeneratedInjector,
      com.oblatro.lines.lines2.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.lines2.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.lines2.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.lines2.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.lines2.tutorial.TutorialFragment_GeneratedInjector,
      com.oblatro.lines.lines3.Lines3Fragment_GeneratedInjector,
      com.oblatro.lines.lines3.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.lines3.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.lines3.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.lines3.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.lines3.tutorial.TutorialFragment_GeneratedInjector,
      com.oblatro.lines.memory_eclipse.MemoryEclipseFragment_GeneratedInjector,
      com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragment_GeneratedInjector,
      com.oblatro.lines.savedude.SaveDudeFragment_GeneratedInjector,
      com.oblatro.lines.savedude.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.savedude.puzzle.GameFragment_GeneratedInjector,
      com.oblatro.lines.savedude.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.savedude.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.sequence.SequenceFragment_GeneratedInjector,
      com.oblatro.lines.sequence.levelselector.LevelSelectorFragment_GeneratedInjector,
      com.oblatro.lines.sequence.puzzle.PuzzleFragment_GeneratedInjector,
      com.oblatro.lines.sequence.puzzleselector.PuzzleSelectorFragment_GeneratedInjector,
      com.oblatro.lines.sequence.tutorial.HowToPlayFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Seeded with the fragment through FragmentComponentBuilder. Example for HomeFragment:
    // FragmentComponentManager gets ActivityC from the host activity and asks its
    // FragmentComponentBuilderEntryPoint for a FragmentComponentBuilder, which
    // FragmentCBuilderModule aliases to this Builder. It then seeds the fragment, builds FragmentC
    // and casts it to HomeFragment_GeneratedInjector to fill the fields. Because the host's
    // ActivityC is needed first, a fragment can be injected only while attached to an injected
    // activity, which here means MainActivity.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views inflated with a fragment's context. Such views can use
   * fragment-level bindings as well as those of ActivityC, ActivityRetainedC and the root. Like
   * ViewC, it lists no modules and implements no injector interface, so it contributes nothing
   * beyond the view seed. A view class meant to be injected here would need its injector interface
   * on this class for Hilt's cast to succeed.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Gets the view seed and build from ViewWithFragmentComponentBuilder. Dagger implements this
     * builder inside FragmentC, where ViewWithFragmentCBuilderModule is installed.
     * ViewComponentManager reaches it through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint. A view built this way therefore depends on its
     * fragment's FragmentC already existing, which in turn needs the host activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC, so a service sees singleton bindings but nothing from the
   * retained, activity, fragment or view levels. It lives as long as the service instance it is
   * built for. It lists no modules and implements no injector interface, so as declared it adds
   * only the service seed to what the root already provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Gets the service seed and build from ServiceComponentBuilder. Dagger implements this builder
     * inside SingletonC, which installs ServiceCBuilderModule. ServiceComponentManager obtains it
     * through the root's ServiceComponentBuilderEntryPoint, so building a service component needs
     * only the application-level graph and no activity.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC. Its subcomponents attribute is what makes ActivityRetainedC a child
   * of the root, because Dagger attaches a listed subcomponent to whichever component installs the
   * module. Removing this module from SingletonC's list detaches the whole ActivityRetainedC
   * branch, and with it every activity, fragment, view and ViewModel component. The root's
   * ActivityRetainedComponentBuilderEntryPoint would then have nothing to return.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a child of that level rather than of the
   * root. ActivityC therefore inherits retained-scoped instances, the lifecycle and saved-state
   * bindings from the HiltWrapper modules, and the ViewModel key set. Moving this module to
   * another component's list would change which bindings every activity and fragment can reach.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to ActivityComponentBuilder, the only type Hilt's
     * ActivityComponentManager asks for. The alias is resolved inside ActivityRetainedC, so a
     * builder taken from one retained component produces ActivityC instances whose parent is that
     * same component. After rotation, the new activity's ActivityC reattaches to the surviving
     * retained instances instead of getting fresh ones.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC sits beside ActivityC under the same
   * retained parent instead of under ActivityC. That placement keeps activity-level bindings out
   * of ViewModel graphs. This matters because a ViewModel outlives the activity instance that
   * first created it.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC next to ActivityRetainedCBuilderModule, which keeps services on a
   * branch of their own. Nothing in ServiceC depends on an activity being alive, and nothing an
   * activity builds is visible to a service.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder to ServiceComponentBuilder, the type the root returns through
     * ServiceComponentBuilderEntryPoint. Each service that is injected gets its own ServiceC. The
     * singleton instances it reads are the same ones activities get, since both branches share the
     * root.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built inside one activity's component and
   * inherits that activity plus everything above it. A fragment therefore cannot be injected apart
   * from its host activity's component, and fragments in different activities get separate
   * FragmentC parents.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to FragmentComponentBuilder, the type ActivityC exposes through
     * FragmentComponentBuilderEntryPoint. Without this binding that entry point would have nothing
     * to return and Dagger would reject the graph. Because the alias lives in ActivityC, every
     * fragment component it produces carries that activity as a binding.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing ViewC beside FragmentC rather than under it. Views attached to
   * the activity share its bindings but see none that live only in FragmentC; views created within
   * a fragment go through ViewWithFragmentC instead.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, returned through ActivityC's
     * ViewComponentBuilderEntryPoint. Since the binding lives in ActivityC, ViewComponentManager
     * must first reach the hosting activity's component. A view whose context does not lead back
     * to an injected activity has no builder to obtain.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC through its single modules entry, the deepest link in the tree. Views
   * built here reach fragment, activity, retained and singleton bindings in one chain, so a
   * dependency is looked up from FragmentC outward to the root.
   */
  @dagger.Module(
      subcomponents = LinesApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }
}
