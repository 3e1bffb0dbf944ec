package cab.snapp.cheetah_module.data.request

/** The ride chat's server calls (messages, predefined texts). */
interface CheetahRequestApi
