package ad.report

// the report locator under the name the startup report uses
typealias StartupReporter = ReportManager
