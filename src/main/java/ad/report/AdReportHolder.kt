package ad.report

// the report locator under the name the local splash loader uses
typealias AdReportHolder = ReportManager
