package app.core

data class BanningThresholdResponse(

    @GJ1("value")
    var thresholdValue: Double = 0.0

) : BaseResponse()
