package task

import app.task.SignStepCallback

/** The callback each task of the home start-up dialog queue gets: next() moves the queue on. */
interface TaskCallback : SignStepCallback
