/*
 * Contributes the Big Five test to Dagger multibound sets: one singleton description, plus pairs
 * that tie BRAIN_TEST_ID to a questionnaire fragment provider, a report fragment provider and a
 * report generator provider. The same id is the key of each pair, so code reading these sets can
 * match the fragments and generator to the description with that id. Each fragment Provider builds
 * a new fragment on every get(). The generator is resolved from Dagger's own binding only when
 * get() is called.
 */
package com.oblatro.lines.braintest.big5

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
object Big5DaggerModule {

    /**
     * Shared key for all four contributions; changing it changes every one of them.
     */
    const val BRAIN_TEST_ID = "big5_test"

    @Provides
    @IntoSet
    @Singleton
    fun provideBrainTestDescription() = BrainTestDescription(
        BRAIN_TEST_ID,
        R.string.big_5_test,
        R.drawable.img_big_5_test_preview_large,
        R.drawable.img_big_5_test_preview_small,
        R.drawable.img_big_5_test_desciption_header,
        7,
        10,
        false,
        100,
        R.string.big_5_description_section_1,
        R.string.big_5_description_section_2,
        R.drawable.ic_big_5_test_promise_1,
        R.string.big_5_test_promise_1,
        R.drawable.ic_big_5_test_promise_2,
        R.string.big_5_test_promise_2,
        R.drawable.ic_big_5_test_promise_3,
        R.string.big_5_test_promise_3
    )

    @Provides
    @IntoSet
    @Named("brain_test_questionnaire_fragment")
    fun provideQuestionnaireFragment(): Pair<String, Provider<BrainTestQuestionnaireFragment>> =
        BRAIN_TEST_ID to Provider<BrainTestQuestionnaireFragment> {
            Big5TestQuestionnaireFragment.newInstance()
        }

    @Provides
    @IntoSet
    @Named("brain_test_report_fragment")
    fun provideReportFragment(): Pair<String, Provider<BrainTestReportFragment>> =
        BRAIN_TEST_ID to Provider<BrainTestReportFragment> {
            Big5TestReportFragment.newInstance()
        }

    @Provides
    @IntoSet
    fun provideReportGenerator(
        provider: Provider<Big5TestReportGenerator>
    ): Pair<String, Provider<BrainTestReportGenerator>> = BRAIN_TEST_ID to Provider<BrainTestReportGenerator> {
        provider.get()
    }
}
