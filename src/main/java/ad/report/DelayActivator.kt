package ad.report

// the report locator under the name the CPM report uses for the delayed activation (plan 2)
typealias DelayActivator = ReportManager
