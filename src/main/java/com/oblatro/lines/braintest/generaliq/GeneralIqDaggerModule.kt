/*
 * Registers the general IQ test in the app's brain test multibindings: a singleton description,
 * plus id-keyed factories for its questionnaire fragment, report fragment and report generator.
 * Each pair is keyed by BRAIN_TEST_ID, so consumers of the sets can pick this test's entries by
 * matching that id against the description's id.
 */
package com.oblatro.lines.braintest.generaliq

import com.oblatro.lines.braintest.base.BrainTestDescription
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment
import com.oblatro.lines.braintest.base.BrainTestReportFragment
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
object GeneralIqDaggerModule {
    /**
     * Key shared by the description and every pair below, so changing it here keeps them all
     * consistent.
     */
    const val BRAIN_TEST_ID = "general_iq"

    @Provides
    @Singleton
    @IntoSet
    fun provideBrainTestDescription(): BrainTestDescription {
        // The minimum and maximum durations are both 20 minutes with the timer on, giving a fixed
        // time limit; the large preview image doubles as the description header.
        return BrainTestDescription(
            id = BRAIN_TEST_ID,
            nameResId = R.string.general_iq_test,
            previewLargeResId = R.drawable.img_general_iq_test_preview_large,
            previewSmallResId = R.drawable.img_general_iq_test_preview_small,
            descriptionHeaderResId = R.drawable.img_general_iq_test_preview_large,
            minDurationMinutes = 20,
            maxDurationMinutes = 20,
            timerEnabled = true,
            questionCount = 60,
            descriptionTextSection1ResId = R.string.general_iq_description_section_1,
            descriptionTextSection2ResId = R.string.general_iq_description_section_2,
            promise1IconResId = R.drawable.ic_general_iq_test_promise_1,
            promise1TextResId = R.string.general_iq_test_promise_1,
            promise2IconResId = R.drawable.ic_general_iq_test_promise_2,
            promise2TextResId = R.string.general_iq_test_promise_2,
            promise3IconResId = R.drawable.ic_general_iq_test_promise_3,
            promise3TextResId = R.string.general_iq_test_promise_3,
        )
    }

    @Provides
    @IntoSet
    @Named("brain_test_questionnaire_fragment")
    fun provideQuestionnaireFragment(): Pair<String, Provider<BrainTestQuestionnaireFragment>> {
        return BRAIN_TEST_ID to Provider { GeneralIqTestQuestionnaireFragment.newInstance() }
    }

    @Provides
    @IntoSet
    @Named("brain_test_report_fragment")
    fun provideReportFragment(): Pair<String, Provider<BrainTestReportFragment>> {
        return BRAIN_TEST_ID to Provider { GeneralIqTestReportFragment.newInstance() }
    }

    /**
     * This set has no qualifier. The lambda exposes the injected provider as a
     * BrainTestReportGenerator and defers creation until get() is called.
     */
    @Provides
    @IntoSet
    fun provideReportGenerator(
        provider: Provider<GeneralIqTestReportGenerator>,
    ): Pair<String, Provider<BrainTestReportGenerator>> {
        return BRAIN_TEST_ID to Provider { provider.get() }
    }
}
